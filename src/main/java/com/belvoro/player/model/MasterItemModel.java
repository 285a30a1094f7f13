/*
 * Maps one entry of a master list from JSON, pairing snake_case keys such as ds_good_at or
 * is_pay_gold with camelCase fields through JSONField annotations. Every field is a string except
 * the two flags isFocusedOn and isPayGold, which are ints. No method does more than read or assign
 * its field, so any formatting or checks fall to the code that uses the model.
 */
package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

public class MasterItemModel {
    @JSONField(name = "ds_big_pic")
    private String dsBigPic;
    @JSONField(name = "ds_good_at")
    private String dsGoodAt;
    @JSONField(name = "ds_long_summary")
    private String dsLongSummary;
    @JSONField(name = "ds_online_time")
    private String dsOnlineTime;
    @JSONField(name = "ds_short_summary")
    private String dsShortSummary;
    /**
     * Identifiers arrive as strings, so em_id and msid keep any leading zeros or non-digit
     * characters the server sends.
     */
    @JSONField(name = "em_id")
    private String emId;
    @JSONField(name = "image")
    private String image;
    /**
     * Held as an int flag rather than a boolean. When the is_focused_on key is missing from the
     * JSON, the field keeps the Java default 0.
     */
    @JSONField(name = "is_focused_on")
    private int isFocusedOn;
    /**
     * Follows the same int flag convention as isFocusedOn, read from is_pay_gold, and is 0 when
     * the key is absent.
     */
    @JSONField(name = "is_pay_gold")
    private int isPayGold;
    @JSONField(name = "msid")
    private String msid;
    @JSONField(name = "nickname")
    private String nickname;

    public String getDsBigPic() {
        return dsBigPic;
    }

    public String getDsGoodAt() {
        return dsGoodAt;
    }

    public String getDsLongSummary() {
        return dsLongSummary;
    }

    public String getDsOnlineTime() {
        return dsOnlineTime;
    }

    public String getDsShortSummary() {
        return dsShortSummary;
    }

    public String getEmId() {
        return emId;
    }

    public String getImage() {
        return image;
    }

    public int getIsFocusedOn() {
        return isFocusedOn;
    }

    public int getIsPayGold() {
        return isPayGold;
    }

    public String getMsid() {
        return msid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setDsBigPic(String dsBigPic) {
        this.dsBigPic = dsBigPic;
    }

    public void setDsGoodAt(String dsGoodAt) {
        this.dsGoodAt = dsGoodAt;
    }

    public void setDsLongSummary(String dsLongSummary) {
        this.dsLongSummary = dsLongSummary;
    }

    public void setDsOnlineTime(String dsOnlineTime) {
        this.dsOnlineTime = dsOnlineTime;
    }

    public void setDsShortSummary(String dsShortSummary) {
        this.dsShortSummary = dsShortSummary;
    }

    public void setEmId(String emId) {
        this.emId = emId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsFocusedOn(int isFocusedOn) {
        this.isFocusedOn = isFocusedOn;
    }

    public void setIsPayGold(int isPayGold) {
        this.isPayGold = isPayGold;
    }

    public void setMsid(String msid) {
        this.msid = msid;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
