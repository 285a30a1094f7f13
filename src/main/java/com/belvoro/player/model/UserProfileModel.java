/*
 * Maps a user-profile JSON object with avatar, em_id and nickname keys onto string fields, using
 * @JSONField names, with plain getters and setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserProfileModel {

    @JSONField(name = "avatar")
    private String avatar;
    /**
     * Filled from the JSON key "em_id". A field whose key is missing stays null.
     */
    @JSONField(name = "em_id")
    private String emId;
    @JSONField(name = "nickname")
    private String nickname;

    public String getAvatar() {
        return this.avatar;
    }

    public String getEmId() {
        return this.emId;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
