/*
 * Handles requests that reach the app from WeChat through the SDK's callback activity. A
 * show-message request whose app-extend object carries non-empty extInfo becomes a deep link to a
 * movie page, and the activity then closes. Every other request, including one with empty extInfo,
 * goes to the superclass handler.
 */
package com.belvoro.mvmplayer.wxapi;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

    @Override
    public void onReq(BaseReq baseReq) {
        if (baseReq != null
                && baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX) {

            Log.d("WXCallbackActivity", baseReq.getType() + "");

            if (baseReq instanceof ShowMessageFromWX.Req) {
                WXMediaMessage wxMsg = ((ShowMessageFromWX.Req) baseReq).message;

                WXAppExtendObject extendObject = (WXAppExtendObject) wxMsg.mediaObject;
                StringBuffer msg = new StringBuffer(); // 组织一条待输出到日志的消息内容
                msg.append("description: ").append(wxMsg.description).append("\n");
                msg.append("extInfo: ").append(extendObject.extInfo).append("\n");
                msg.append("filePath: ").append(extendObject.filePath);

                Log.d("WXCallbackActivity", msg.toString());

                // extInfo is appended to the link as the mid query value without encoding, so
                // extInfo 123 gives a link ending in mid=123.
                if (!TextUtils.isEmpty(extendObject.extInfo)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("exampleplayer://movieinfo?sourcetype=19&mid=" + extendObject.extInfo));
                    // If no activity accepts the link, the exception is only logged; finish still
                    // runs, so this entry activity does not stay on screen.
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e("WXEntryActivity", e.toString());
                    }
                    finish();
                    // Returning here keeps super.onReq from also handling a request that was
                    // already turned into a link.
                    return;
                }
            }
        }

        super.onReq(baseReq);
    }
}
