/*
 * Stand-in for the WeChat app (not served by any registry here): the other app on the device that
 * calls back into this one. It sends its requests as WeChat does, through the WeChat SDK's own
 * message channel (MMessageActV2) from the package com.tencent.mm, to <package>.wxapi.WXEntryActivity
 * (its pay answers to <package>.wxapi.WXPayEntryActivity).
 */
package standin.wechat;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class WeChat {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChat() {
    }

    /**
     * The user opens, in WeChat, an app message that this app shared: WeChat asks the app to show it
     * (a ShowMessageFromWX request whose WXAppExtendObject carries extInfo).
     */
    public static void showMessage(Context app, String extInfo) {
        WXAppExtendObject object = new WXAppExtendObject();
        object.extInfo = extInfo;
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage(object);
        req.message.description = extInfo;
        req.transaction = String.valueOf(System.currentTimeMillis());
        send(app, req.getClass().getSimpleName(), bundle(req), null);
    }

    /** WeChat answers the app's pay request with errCode, to <package>.wxapi.WXPayEntryActivity. */
    public static void payResult(Context app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        send(app, resp.getClass().getSimpleName(), bundle, app.getPackageName() + ".wxapi.WXPayEntryActivity");
    }

    private static Bundle bundle(ShowMessageFromWX.Req req) {
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        return bundle;
    }

    private static void send(Context app, String content, Bundle bundle, String targetClassName) {
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = targetClassName;
        args.content = content;
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return PACKAGE;
            }
        }, args);
    }
}
