/*
 * A process-wide singleton that checks a JSON payment order, sends it to WeChat through the open
 * SDK, and later turns the result code into PayResultCallBack calls. init must run before
 * getInstance returns non-null. payWithExtData stores the caller's callback, and
 * WXPayCallbackActivity later calls onPayResult with the SDK's errCode, which reports once and
 * then clears that callback. Only one callback is held, so a second payment started before the
 * first result arrives replaces the earlier listener.
 */
package com.belvoro.player.pay.weixin;

import android.content.Context;
import android.text.TextUtils;

import com.belvoro.player.pay.PayResultCallBack;
import com.belvoro.player.pay.PayResultCallBack.PayType;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付
 */

public class WXPayManager {
    /**
     * These are the error codes passed to onPayError. 1 means WeChat is missing or too old. 2
     * means a null context, an empty or malformed order, or a missing field. 3 means any result
     * that is neither success nor cancel.
     */
    public static final int ERROR_WX_NOT_INSTALLED = 1;
    public static final int ERROR_PARAM = 2;
    public static final int ERROR_PAY_FAILED = 3;
    private String appId;
    private static WXPayManager instance;
    /**
     * Set for each payment and cleared in onPayResult; while it is null, results are dropped.
     */
    private PayResultCallBack callback;

    private String activityTag;

    private WXPayManager(String appId) {
        this.appId = appId;
    }

    /**
     * Only the first call takes effect; a later call with a different app id is ignored.
     */
    public static void init(String appId) {
        if (instance == null) {
            instance = new WXPayManager(appId);
        }
    }

    public String getAppId() {
        return appId;
    }

    public static WXPayManager getInstance() {
        return instance;
    }

    /**
     * Delegates with an empty extData, which leaves the request's extData unset.
     */
    public void pay(Context context, String payInfo, PayResultCallBack callback) {
        payWithExtData(context, payInfo, callback, "");

    }

    public void payWithExtData(Context context, String payInfo, PayResultCallBack callback, String extData) {
        // Parameter errors are reported before the callback is stored, so they do not replace the
        // listener of a payment that is still waiting for its result.
        if (context == null || TextUtils.isEmpty(payInfo)) {
            if (callback != null) {
                callback.onPayError(PayType.WXPay, ERROR_PARAM);
            }
            return;
        }
        this.callback = callback;
        JSONObject object;
        try {
            object = new JSONObject(payInfo);
        } catch (JSONException e) {
            e.printStackTrace();
            if (this.callback != null) {
                this.callback.onPayError(PayType.WXPay, ERROR_PARAM);
            }
            return;
        }
        // All seven fields must be non-empty. optString yields an empty string for an absent key,
        // so a missing field and a blank field are rejected alike.
        if (TextUtils.isEmpty(object.optString("appid")) || TextUtils.isEmpty(object.optString("partnerid")) ||
                TextUtils.isEmpty(object.optString("prepayid")) || TextUtils.isEmpty(object.optString("package")) ||
                TextUtils.isEmpty(object.optString("noncestr")) || TextUtils.isEmpty(object.optString("timestamp")) ||
                TextUtils.isEmpty(object.optString("sign"))) {
            if (this.callback != null) {
                this.callback.onPayError(PayType.WXPay, ERROR_PARAM);
            }
            return;
        }
        // Uses the app id given to init, while the request itself carries the order's own appid
        // field.
        IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
        // The installed app must support at least the SDK's pay API level; otherwise
        // ERROR_WX_NOT_INSTALLED is reported.
        if (api.isWXAppInstalled() && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            api.registerApp(appId);
            PayReq request = new PayReq();
            request.appId = object.optString("appid");
            request.partnerId = object.optString("partnerid");
            request.prepayId = object.optString("prepayid");
            request.packageValue = object.optString("package");
            request.nonceStr = object.optString("noncestr");
            request.timeStamp = object.optString("timestamp");
            request.sign = object.optString("sign");
            if (!TextUtils.isEmpty(extData)) {
                request.extData = extData;
            }
            // The outcome arrives later through WXPayCallbackActivity.onResp, not as a return
            // value here.
            api.sendReq(request);

        } else {
            if (this.callback != null) {
                this.callback.onPayError(PayType.WXPay, ERROR_WX_NOT_INSTALLED);
            }
        }
    }

    /**
     * 处理微信支付结果
     */
    public void onPayResult(int errCode) {
        if (callback == null) {
            return;
        }
        // errCode 0 reports success and -2 reports a cancel; -1 and every other value report
        // ERROR_PAY_FAILED.
        if (errCode == 0) {
            callback.onPaySuccess(PayType.WXPay);
        } else if (errCode == -1) {
            callback.onPayError(PayType.WXPay, ERROR_PAY_FAILED);
        } else if (errCode == -2) {
            callback.onPayCancel(PayType.WXPay);
        } else {
            callback.onPayError(PayType.WXPay, ERROR_PAY_FAILED);
        }
        // Clearing the callback makes it fire at most once; a repeated result then stops at the
        // null check.
        callback = null;
        activityTag = null;
    }

    /**
     * Stores the extData tag only when an activity is passed; onPayResult clears the tag along
     * with the callback.
     */
    public void bindActivity(WXPayCallbackActivity activity, String tag) {
        if (activity != null) {
            this.activityTag = tag;
        }
    }

}
