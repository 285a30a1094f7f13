/*
 * Receives the WeChat SDK's reply to a payment started by WXPayManager and hands the result back
 * to it. onCreate and onNewIntent pass the incoming intent to an IWXAPI built from the manager's
 * app id, and the SDK then calls onResp. Only pay-type responses are acted on: any extData goes to
 * bindActivity, the error code goes to onPayResult, and the activity finishes. If
 * WXPayManager.init has not run or its app id is empty, the activity finishes at once without
 * reading the intent.
 */
package com.belvoro.player.pay.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付回调
 */
public class WXPayCallbackActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an initialised manager there is no app id to build the API with, so the intent
        // cannot be decoded.
        if (WXPayManager.getInstance() == null || TextUtils.isEmpty(WXPayManager.getInstance().getAppId())) {
            finish();
            return;
        }
        api = WXAPIFactory.createWXAPI(this, WXPayManager.getInstance().getAppId());
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery when this activity instance
        // is reused.
        setIntent(intent);
        // api is null only when onCreate returned early, and in that case the new intent is
        // ignored.
        if (api != null) {
            api.handleIntent(intent, this);
        }
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type fall through and leave the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (WXPayManager.getInstance() == null) {
                return;
            }
            if (resp.errStr != null) {
                Log.e("wxpay", "errstr=" + resp.errStr);
            }
            if (resp instanceof PayResp) {
                PayResp payResp = (PayResp) resp;
                if (!TextUtils.isEmpty(payResp.extData)) {
                    WXPayManager.getInstance().bindActivity(this, payResp.extData);
                }
            }
            // This runs after bindActivity, so the tag is stored before onPayResult clears it
            // together with the callback.
            WXPayManager.getInstance().onPayResult(resp.errCode);
            finish();
        }

    }
}
