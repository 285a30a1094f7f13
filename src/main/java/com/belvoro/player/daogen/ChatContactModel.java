package com.belvoro.player.daogen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One cached chat contact (an EaseUser): the chat user name is the key, nickname and avatar are
 * what the server's profile list gave for it. DatabaseManager converts between the two.
 */
@Entity
public class ChatContactModel {
    /**
     * The user name is the primary key and is NOT NULL in the table, so saving a contact under an
     * existing name replaces that row.
     */
    @Id
    private String username;
    private String nickname;
    private String avatar;

    /**
     * The argument order is username, nickname, avatar, and readEntity relies on it.
     */
    public ChatContactModel(String username, String nickname, String avatar) {
        this.username = username;
        this.nickname = nickname;
        this.avatar = avatar;
    }

    public ChatContactModel() {
    }

    public String getUsername() {
        return this.username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
