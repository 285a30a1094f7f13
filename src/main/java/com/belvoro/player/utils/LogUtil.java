/*
 * Debug logging gated by one static flag, which is off until setEnabled(true) is called. error,
 * debug and printObject capture a stack trace inside themselves and store the caller's file,
 * method and line in static fields; formatMessage then reads those fields to prefix the message,
 * so recordCaller must run before formatMessage in each call. printLog splits long text into
 * chunks for logcat, and printObject pretty-prints text that parses as JSON inside a frame of
 * box-drawing characters.
 */
package com.belvoro.player.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogUtil {
    private static String TAG = "LogUtil";
    private static boolean enabled = false;

    private LogUtil() {
    }

    /**
     * Uses the given tag and adds no caller prefix, unlike debug.
     */
    public static void debugTagged(String tag, String msg) {
        if (isEnabled()) {
            printLog(tag, msg);
        }
    }

    public static void error(String msg) {
        if (isEnabled()) {
            recordCaller(new Throwable().getStackTrace());
            // The caller's file name serves as the tag, and this path does not split long
            // messages.
            Log.e(fileName, formatMessage(msg));
        }
    }

    /**
     * Produces text such as "[onCreate:42]message" from the last recorded caller.
     */
    private static String formatMessage(String msg) {
        return new StringBuffer().append("[").append(methodName).append(":")
            .append(lineNumber).append("]").append(msg).toString();
    }

    public static void debug(String msg) {
        if (isEnabled()) {
            recordCaller(new Throwable().getStackTrace());
            printLog(fileName, formatMessage(msg));
        }
    }

    /**
     * Splits into chunks of MAX_LOG_LENGTH characters, so a 9000-character message is logged as
     * 0–4000, 4000–8000 and 8000–9000. A blank tag falls back to TAG.
     */
    private static void printLog(String tag, String msg) {
        int maxLogSize = MAX_LOG_LENGTH;
        if (msg.length() <= maxLogSize) {
            Log.d(TextUtils.isEmpty(tag.trim()) ? TAG : tag, msg);
        } else {
            for (int i = 0; i < msg.length(); i += maxLogSize) {
                int end = Math.min(msg.length() - i, maxLogSize);
                Log.d(TextUtils.isEmpty(tag.trim()) ? TAG : tag, msg.substring(i, end + i));
            }
        }
    }

    public static void printObject(String tag, Object object) {
        if (isEnabled()) {
            recordCaller(new Throwable().getStackTrace());
            Object json = toJsonOrNull(object);
            if (json != null) {
                try {
                    if (json instanceof JSONObject) {
                        printBlock(tag, ((JSONObject) json).toString(2));
                    } else if (json instanceof JSONArray) {
                        printBlock(tag, ((JSONArray) json).toString(2));
                    } else {
                        printBlock(tag, object);
                    }
                } catch (JSONException e) {
                    printBlock(tag, object);
                }
            } else {
                printBlock(tag, object);
            }
        }
    }

    /**
     * Tries the object's string form as a JSON object first, then the object itself as a JSON
     * array on API 19 and up. Returns null when neither works, and also when the first attempt
     * fails on older versions.
     */
    private static Object toJsonOrNull(Object o) {
        Object first = null;
        try {
            String json = o.toString();
            first = new JSONObject(json);
        } catch (JSONException e) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    first = new JSONArray(o);
                }
            } catch (JSONException ex) {
                return null;
            }
        }

        return first;
    }

    /**
     * A header puts 30 box characters on each side of the space-padded tag, then come the caller
     * line, a divider and the object text, and the closing line is sized to the header's width.
     */
    private static void printBlock(String tag, Object object) {
        tag = " " + tag + " ";
        String header = boxLine(30) + tag + boxLine(30);
        printLog(" ", header);
        printLog(" ", formatMessage(fileName));
        printLog(" ", SINGLE_LINE);
        printLog(" ", object + "");
        printLog(" ", boxLine(tag.length() + 60));
        printLog(" ", " ");
    }

    private static void recordCaller(StackTraceElement[] stackTraceArray) {
        fileName = stackTraceArray[CALLER_INDEX].getFileName();
        methodName = stackTraceArray[CALLER_INDEX].getMethodName();
        lineNumber = stackTraceArray[CALLER_INDEX].getLineNumber();
    }

    public static boolean isEnabled() {
        return LogUtil.enabled;
    }

    public static void setEnabled(boolean enabled) {
        LogUtil.enabled = enabled;
    }

    private static String boxLine(int length) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < length; i++) {
            builder.append(DOUBLE_LINE_CHAR);
        }
        return builder.toString();
    }

    // Index of the logger method's caller in a stack trace captured inside the logger method.
    private static final int CALLER_INDEX = 1;
    /**
     * Caller details written by recordCaller and read by formatMessage and printBlock.
     */
    static String fileName;
    static String methodName;
    static int lineNumber;

    private static final int MAX_LOG_LENGTH = 4000;
    private static final char DOUBLE_LINE_CHAR = '\u2550';
    private static final String SINGLE_LINE = "\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500";
}
