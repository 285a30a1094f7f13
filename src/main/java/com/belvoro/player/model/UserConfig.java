/*
 * Maps a user-configuration JSON object, made of string fields for a service email, hotline,
 * invite-register value, privacy text and user agreement, onto fields that fastjson fills through
 * @JSONField key names. All five are plain strings with simple getters and setters.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class UserConfig {
    /**
     * Each annotation ties a snake_case JSON key to the camelCase field below it. A field whose
     * key is absent from the JSON stays null.
     */
    @JSONField(name = "customer_service_email")
    private String customerServiceEmail;
    @JSONField(name = "hotline")
    private String hotline;
    @JSONField(name = "invite_register")
    private String inviteRegister;
    @JSONField(name = "privacy_protection")
    private String privacyProtection;
    @JSONField(name = "user_agreement")
    private String userAgreement;

    public String getCustomerServiceEmail() {
        return this.customerServiceEmail;
    }

    public String getHotline() {
        return this.hotline;
    }

    public String getInviteRegister() {
        return this.inviteRegister;
    }

    public String getPrivacyProtection() {
        return this.privacyProtection;
    }

    public String getUserAgreement() {
        return this.userAgreement;
    }

    public void setCustomerServiceEmail(String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public void setInviteRegister(String inviteRegister) {
        this.inviteRegister = inviteRegister;
    }

    public void setPrivacyProtection(String privacyProtection) {
        this.privacyProtection = privacyProtection;
    }

    public void setUserAgreement(String userAgreement) {
        this.userAgreement = userAgreement;
    }
}
