/*
 * Runs on a worker thread started by AliPayManager.pay(). It makes the blocking payV2 call with
 * the manager's order string, then posts the result status to the handler, from which
 * AliPayManager.ResultHandler picks the callback.
 */
package com.belvoro.player.pay.alipay;

import android.os.Handler;
import android.os.Message;

import java.util.Map;

class AliPayTask implements Runnable {

    final AliPayManager payment;
    final Handler handler;

    AliPayTask(AliPayManager payment, Handler handler) {
        this.payment = payment;
        this.handler = handler;
    }

    @Override
    public void run() {
        Map<String, String> result = payment.payTask.payV2(payment.orderInfo, true);
        // Checked only after payV2 returns. With no callback, no message is sent at all.
        if (payment.callback == null) {
            return;
        }
        Message msg = handler.obtainMessage();
        if (result != null && result.containsKey("resultStatus")) {
            msg.obj = result.get("resultStatus");
        } else {
            // A result that is null or lacks "resultStatus" is sent as "-9000", which the handler
            // reports as error code 1.
            msg.obj = "-9000";
        }
        handler.sendMessage(msg);
    }

}
