/*
 * Maps a verify-code JSON response onto an auth_code string and an exptime int through @JSONField
 * names. If exptime is missing, it stays 0.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class VerifyCodeModel {

    @JSONField(name = "auth_code")
    private String authCode;
    @JSONField(name = "exptime")
    private int exptime;

    public String getAuthCode() {
        return this.authCode;
    }

    public int getExptime() {
        return this.exptime;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setExptime(int exptime) {
        this.exptime = exptime;
    }
}
