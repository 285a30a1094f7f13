/*
 * Holds one greenDAO entity row of profile-style columns with an auto-assigned key. Each column is
 * a private field with a plain getter and setter. The all-arguments constructor fills every column
 * at once, and the no-argument constructor leaves them all null.
 */
package com.belvoro.player.daogen;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class LocalDataModel {
    /**
     * On insert, a null id lets SQLite assign the next row id, which greenDAO then writes back
     * through the setter. The key is a boxed Long so null can mean "not yet stored".
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private String nickname;
    private String avatar;
    private String phone;
    /**
     * Level and score are boxed Integers, so a null column stays null. Callers that unbox them
     * into int must check for null first, or they get a NullPointerException.
     */
    private Integer level;
    private Integer score;
    private String token;
    private String address;
    private String city;
    private String region;
    private String remark;
    /**
     * A boxed Boolean with three states: true, false, or null when the column was never set. Use
     * it directly in an if only after a null check.
     */
    private Boolean enabled;
    private String extra;



    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getId() {
        return this.id;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddress() {
        return this.address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Boolean getEnabled() {
        return this.enabled;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getLevel() {
        return this.level;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getExtra() {
        return this.extra;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getScore() {
        return this.score;
    }

    public String getRegion() {
        return this.region;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getName() {
        return this.name;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Parameters follow the field declaration order exactly, id first and extra last. Any call
     * that passes values by position must keep that order, or values land in the wrong columns.
     */
    public LocalDataModel(Long id, String name, String nickname, String avatar,
            String phone, Integer level, Integer score, String token,
            String address, String city, String region, String remark,
            Boolean enabled, String extra) {
        this.id = id;
        this.name = name;
        this.nickname = nickname;
        this.avatar = avatar;
        this.phone = phone;
        this.level = level;
        this.score = score;
        this.token = token;
        this.address = address;
        this.city = city;
        this.region = region;
        this.remark = remark;
        this.enabled = enabled;
        this.extra = extra;
    }

    /**
     * Leaves every field null, including id, so an object built this way is inserted as a new row.
     */
    public LocalDataModel() {
    }

}
