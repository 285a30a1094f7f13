/*
 * Holds contact details for an about-us screen, filled by fastjson from the JSON keys named in the
 * annotations and passed between Android components as a Parcelable. The fields are written to a
 * Parcel and read back in one fixed order, so the protected constructor and writeToParcel must be
 * changed together.
 */
package com.belvoro.player.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class AboutUsConfig implements Parcelable {

    @JSONField(name = "hotline")
    private String hotline;
    @JSONField(name = "wechat_public_account")
    private String wechatPublicAccount;
    @JSONField(name = "customer_service_email")
    private String customerServiceEmail;
    /**
     * The JSON key is spelled offical_wechat, so the annotation must keep that spelling for this
     * field to be filled; the Java name follows the same spelling.
     */
    @JSONField(name = "offical_wechat")
    private String officalWechat;

    public String getCustomerServiceEmail() {
        return customerServiceEmail;
    }

    public String getHotline() {
        return hotline;
    }

    public String getOfficalWechat() {
        return officalWechat;
    }

    public String getWechatPublicAccount() {
        return wechatPublicAccount;
    }

    public void setCustomerServiceEmail(String customerServiceEmail) {
        this.customerServiceEmail = customerServiceEmail;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

    public void setOfficalWechat(String officalWechat) {
        this.officalWechat = officalWechat;
    }

    public void setWechatPublicAccount(String wechatPublicAccount) {
        this.wechatPublicAccount = wechatPublicAccount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is hotline, wechatPublicAccount, customerServiceEmail, officalWechat. The
        // Parcel constructor reads by position in the same order, so swapping two lines here
        // without changing it would silently swap their values.
        dest.writeString(this.hotline);
        dest.writeString(this.wechatPublicAccount);
        dest.writeString(this.customerServiceEmail);
        dest.writeString(this.officalWechat);
    }

    public AboutUsConfig() {
    }

    protected AboutUsConfig(Parcel in) {
        this.hotline = in.readString();
        this.wechatPublicAccount = in.readString();
        this.customerServiceEmail = in.readString();
        this.officalWechat = in.readString();
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<AboutUsConfig> CREATOR = new Creator<AboutUsConfig>() {
        @Override
        public AboutUsConfig createFromParcel(Parcel source) {
            return new AboutUsConfig(source);
        }

        @Override
        public AboutUsConfig[] newArray(int size) {
            return new AboutUsConfig[size];
        }
    };
}
