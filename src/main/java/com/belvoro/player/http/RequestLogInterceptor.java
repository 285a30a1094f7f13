package com.belvoro.player.http;

import com.belvoro.player.utils.ApiEnvironment;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * 把每个请求（方法、地址、请求体）交给调试用的请求日志；日志关闭时请求体不读取
 */
class RequestLogInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The flag is checked on every request, so toggling logging takes effect without
        // rebuilding the client.
        if (!ApiEnvironment.getInstance().isLoggingEnabled()) {
            return chain.proceed(request);
        }
        String body = "";
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            // Every body is read as UTF-8 text, including binary uploads.
            body = buffer.readUtf8();
        }
        ApiEnvironment.getInstance().addLogWithTag(request.method(), request.url().toString(), body);
        return chain.proceed(request);
    }
}
