package com.belvoro.player.http;

import static org.junit.Assert.assertEquals;

import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.model.CategoryItemModel;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ApiObserver tells success from a server error by return.code; ExceptionHandler sorts the other failures. */
@RunWith(RobolectricTestRunner.class)
public class ApiObserverTest {
    private HttpServer server;
    private int status;
    /**
     * The handler reads status and body on each request, so a test sets them before call().
     */
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 takes any free port, bound to loopback only.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the byte count of the UTF-8 body, which differs from its char count
            // for Chinese text.
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        point("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private static void point(String url) {
        UrlConfig.apiBaseUrl = url;
        // The client is reset after the base URL changes, so the next call goes to the new
        // address.
        ApiClient.reset();
    }

    /** Calls getCategories and tells which hook ran: "success:<names>" or "failure:<code>:<message>". */
    private String call() {
        StringBuilder hook = new StringBuilder();
        // blockingSubscribe returns only after a hook has run, so hook is complete when read.
        ApiClient.getService().getCategories(new HashMap<>()).blockingSubscribe(new ApiObserver<List<CategoryItemModel>>() {
            @Override
            protected void onSuccess(List<CategoryItemModel> data) {
                hook.append("success:").append(data.size());
            }

            @Override
            protected void onFailure(ApiException e) {
                hook.append("failure:").append(e.getCode()).append(':').append(e.getMsg());
            }
        });
        return hook.toString();
    }

    @Test
    public void successCodeHandsTheDataOnAndAnyOtherCodeIsTheServersError() {
        status = 200;
        body = "{\"return\":{\"code\":1,\"desc\":\"ok\",\"mesg\":\"ok\"},\"data\":[{\"term_id\":1,\"name\":\"推荐\"}]}";
        // Code 1 is success.
        assertEquals("success:1", call());

        body = "{\"return\":{\"code\":-1011,\"desc\":\"锁定\",\"mesg\":\"锁定\"}}";
        // Any other code reaches onFailure with return.code and mesg.
        assertEquals("failure:-1011:锁定", call());
    }

    @Test
    public void httpParseAndConnectionFailuresGetTheirCodes() throws Exception {
        status = 500;
        body = "{}";
        // An HTTP error status becomes the code, and these failures all share one message.
        assertEquals("failure:500:当前无网络，请重试", call());

        status = 200;
        // Truncated JSON is a parse error even with status 200.
        body = "{\"return\":{\"code\":1},\"data\":[oops";
        assertEquals("failure:" + ExceptionHandler.ERROR_PARSE + ":当前无网络，请重试", call());

        int closed;
        // The socket closes at the end of the try, leaving a port with no listener, so the call
        // fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = socket.getLocalPort();
        }
        point("http://127.0.0.1:" + closed + "/");
        assertEquals("failure:" + ExceptionHandler.ERROR_CONNECT + ":当前无网络，请重试", call());
    }
}
