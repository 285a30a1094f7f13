/*
 * Maps any Throwable from a request pipeline to an ApiException with a numeric code and a
 * user-facing message. Branches are checked in order and the first matching type wins. Only a
 * ServerException keeps its own message; every other case gets the same fixed network-retry text.
 */
package com.belvoro.player.http;

import com.alibaba.fastjson.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import retrofit2.HttpException;

public class ExceptionHandler {

    /**
     * 未知错误
     */
    public static final int ERROR_UNKNOWN = 1000;
    /**
     * 解析错误
     */
    public static final int ERROR_PARSE = 1001;
    public static final int ERROR_RESERVED = 1002;
    /**
     * 连接错误
     */
    public static final int ERROR_CONNECT = 1003;
    /**
     * 连接超时
     */
    public static final int ERROR_TIMEOUT = 1004;

    /**
     * HTTP errors carry their status code (for example 404) and server errors carry their own
     * code. fastjson, org.json and text parse failures map to 1001, connect failures to 1003,
     * timeouts to 1004, and anything else to 1000.
     */
    public static ApiException toApiException(Throwable throwable) {
        ApiException ex;

        if (throwable instanceof HttpException) {
            HttpException httpException = (HttpException) throwable;
            //抛出该异常时，消息转成固定
            ex = new ApiException(throwable, httpException.code());
            ex.setMsg("当前无网络，请重试");
            return ex;
        } else if (throwable instanceof ServerException) {
            ServerException serverException = (ServerException) throwable;
            ex = new ApiException(serverException, serverException.getCode());
            ex.setMsg(serverException.getMsg());
            return ex;
        } else if (throwable instanceof JSONException ||
                throwable instanceof org.json.JSONException ||
                throwable instanceof ParseException) {
            ex = new ApiException(throwable, ERROR_PARSE);
            ex.setMsg("当前无网络，请重试");
            return ex;
        } else if (throwable instanceof ConnectException) {
            ex = new ApiException(throwable, ERROR_CONNECT);
            ex.setMsg("当前无网络，请重试");
            return ex;
        } else if (throwable instanceof SocketTimeoutException) {
            ex = new ApiException(throwable, ERROR_TIMEOUT);
            ex.setMsg("当前无网络，请重试");
            return ex;
        } else {
            // This catch-all means the method returns an ApiException for any input type.
            ex = new ApiException(throwable, ERROR_UNKNOWN);
            ex.setMsg("当前无网络，请重试");
            return ex;
        }
    }
}
