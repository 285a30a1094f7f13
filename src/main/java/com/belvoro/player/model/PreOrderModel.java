package com.belvoro.player.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 下单结果
 * <p>
 * 支付宝：url 为订单信息；微信：appid、partnerid、prepayid、package、noncestr、timestamp、sign 为预支付参数
 * （PayWayView 把整个对象转成 JSON 交给 WXPayManager）
 */
public class PreOrderModel {

    /**
     * Each JSONField name equals the server key. The same names are written back when the whole
     * object is serialized to JSON.
     */
    @JSONField(name = "url")
    private String url;
    @JSONField(name = "appid")
    private String appid;
    @JSONField(name = "partnerid")
    private String partnerid;
    @JSONField(name = "prepayid")
    private String prepayid;
    /**
     * package is a Java keyword, so the field is named packageValue. The JSONField name keeps the
     * key "package" for both reading and writing.
     */
    @JSONField(name = "package")
    private String packageValue;
    @JSONField(name = "noncestr")
    private String noncestr;
    @JSONField(name = "timestamp")
    private String timestamp;
    @JSONField(name = "sign")
    private String sign;

    public String getUrl() {
        return url;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
