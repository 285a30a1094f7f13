/*
 * Defines the callbacks a payment flow reports through: success, cancel and error name the payment
 * type, while pending does not. Errors also carry an int code.
 */
package com.belvoro.player.pay;

public interface PayResultCallBack {
    enum PayType {
        AliPay, // 支付宝支付
        WXPay,  // 微信支付
        JDPay,  // 京东支付
        JDSignPay, // 京东发起免密签约支付
        JDSignChangePrice, // 京东免密支付金额变化
        HUAWEIPAY, // 华为支付
    }

    void onPayPending();

    void onPaySuccess(PayType payType);

    void onPayError(PayType payType, int error);

    void onPayCancel(PayType payType);
}
