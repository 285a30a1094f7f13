/*
 * Runs an Alipay payment off the main thread and delivers the outcome to a PayResultCallBack. The
 * constructor creates a PayTask from the context, which must be an Activity or the cast throws.
 * pay() builds a ResultHandler and starts a thread running AliPayTask, which blocks in payV2. That
 * task then posts the resultStatus string to the handler, which turns it into one callback call.
 * The handler is built with the no-argument Handler constructor, so pay() must run on a thread
 * that has a Looper, and the callback runs on that thread.
 */
package com.belvoro.player.pay.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.belvoro.player.pay.PayResultCallBack;

import java.lang.ref.WeakReference;

public class AliPayManager {
    public static final int STATUS_ONE = 1;
    public static final int STATUS_TWO = 2;
    public static final int STATUS_THREE = 3;
    String orderInfo;
    PayResultCallBack callback;
    PayTask payTask;

    public AliPayManager(Context context, String orderInfo, PayResultCallBack callback) {
        this.orderInfo = orderInfo;
        this.callback = callback;
        payTask = new PayTask((Activity) context);
    }

    /**
     * 支付
     */
    public void pay() {
        // Each call makes a new handler and thread, so two calls start two independent payments.
        ResultHandler handler = new ResultHandler(callback);
        new Thread(new AliPayTask(this, handler)).start();
    }

    /**
     * 支付结果处理，静态内部类，通过弱引用持有回调
     */
    private static class ResultHandler extends Handler {
        private WeakReference<PayResultCallBack> callbackRef;

        public ResultHandler(PayResultCallBack callback) {
            super();
            this.callbackRef = new WeakReference<>(callback);
        }

        @Override
        public void handleMessage(Message msg) {
            PayResultCallBack callback = callbackRef.get();
            // If the callback has already been collected, the result is dropped without any
            // notice.
            if (null == callback) {
                return;
            }

            // Unknown codes, including the "-9000" posted by AliPayTask when no status comes back,
            // fall to the last branch and report error code 1. "6002" reports 3 and "4000" reports
            // 2.
            String resultStatus = (String) msg.obj;
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                callback.onPaySuccess(PayResultCallBack.PayType.AliPay);
            } else if (TextUtils.equals(resultStatus, "8000")) {
                callback.onPayPending();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                callback.onPayCancel(PayResultCallBack.PayType.AliPay);
            } else if (TextUtils.equals(resultStatus, "6002")) {
                callback.onPayError(PayResultCallBack.PayType.AliPay, 3);
            } else if (TextUtils.equals(resultStatus, "4000")) {
                callback.onPayError(PayResultCallBack.PayType.AliPay, 2);
            } else {
                callback.onPayError(PayResultCallBack.PayType.AliPay, 1);
            }
        }
    }
}
