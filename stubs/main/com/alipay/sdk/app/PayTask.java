/*
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android). Paying needs Alipay's app or
 * servers, which are not here, and billing is not rebuilt: payV2 answers that the user did not pay
 * (resultStatus "6001", cancelled). Only a test's own call of setTestResultStatus can make it answer
 * another status, such as "9000" (paid); no key, order or signed result is made up.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static volatile String testResultStatus;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * For tests only: the resultStatus the following payV2 calls answer; null restores the
     * answer "6001" (cancelled).
     */
    public static void setTestResultStatus(String resultStatus) {
        testResultStatus = resultStatus;
    }

    /** Answers at once (Alipay's call blocks, so the app runs it off the main thread): resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        String status = testResultStatus;
        Map<String, String> result = new HashMap<>();
        if (status == null) {
            result.put("resultStatus", CANCELLED);
            result.put("memo", "用户中途取消");
        } else {
            result.put("resultStatus", status);
            result.put("memo", "");
        }
        result.put("result", "");
        return result;
    }
}
