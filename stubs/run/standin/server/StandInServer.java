/*
 * Stand-in for the app's own server (which can't be had here): a small working HTTP server on
 * loopback, on the JDK's com.sun.net.httpserver, that answers the app's ApiService requests, the
 * tools paths and the file host in the app's envelope {"return":{code,desc,mesg},"data":...}.
 * State is kept in memory (Store), seeded from stubs/data/seed.json; every answer is computed from
 * the request and that state. Success is return.code 1 (BaseResponseModel's success value).
 *
 * Run alone:  mvn -B -q test-compile exec:java -Dexec.classpathScope=test
 *             -Dexec.mainClass=standin.server.StandInServer -Dexec.args=8080
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StandInServer {
    public static final int OK = 1;

    private final HttpServer http;
    private final Store store;
    private final Path dataDir;

    private StandInServer(HttpServer http, Path dataDir) throws IOException {
        this.http = http;
        this.dataDir = dataDir;
        this.store = new Store(JSON.parseObject(new String(Files.readAllBytes(dataDir.resolve("seed.json")),
                StandardCharsets.UTF_8)));
    }

    /** Starts on 127.0.0.1:port (0 = a free port), with the seed of stubs/data. */
    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get(System.getProperty("standin.data", "stubs/data")));
    }

    public static StandInServer start(int port, Path dataDir) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StandInServer server = new StandInServer(http, dataDir);
        http.createContext("/", server::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.start();
        server.store.baseUrl = server.url();
        return server;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/img/") || path.startsWith("/download/")) {
                serveFile(exchange, dataDir.resolve((path.startsWith("/img/") ? "img/" : "")
                        + path.substring(path.lastIndexOf('/') + 1)));
            } else if (path.startsWith("/files/")) {
                byte[] body = store.uploaded(path.substring("/files/".length()));
                send(exchange, body == null ? 404 : 200, "application/octet-stream", body == null ? new byte[0] : body);
            } else if (path.startsWith("/article/") || path.startsWith("/page/")) {
                String html = path.startsWith("/article/")
                        ? store.articlePage(path.substring("/article/".length()).replace(".html", ""))
                        : store.page(path.substring("/page/".length()).replace(".html", ""));
                send(exchange, html == null ? 404 : 200, "text/html; charset=utf-8",
                        (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                Request request = Request.read(exchange);
                // index.php routes on m/c/a; the tools host's paths (baby-name, name-detail, ...) sit at the root
                Object answer = path.endsWith("index.php")
                        ? store.api(request.get("m") + "/" + request.get("c") + "/" + request.get("a"), request)
                        : store.tools(path.substring(1), request);
                sendJson(exchange, answer instanceof Store.Failure ? envelope(((Store.Failure) answer).code,
                        ((Store.Failure) answer).message, null) : envelope(OK, "ok", answer));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, envelope(0, String.valueOf(e.getMessage()), null));
        } finally {
            exchange.close();
        }
    }

    static String envelope(int code, String message, Object data) {
        JSONObject status = new JSONObject(true);
        status.put("code", code);
        status.put("desc", message);
        status.put("mesg", message);
        JSONObject body = new JSONObject(true);
        body.put("return", status);
        if (data != null) {
            body.put("data", data);
        }
        // compact JSON: the app's converter looks for the exact text "data":
        return JSON.toJSONString(body);
    }

    private static void sendJson(HttpExchange exchange, String json) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void serveFile(HttpExchange exchange, Path file) throws IOException {
        if (Files.isRegularFile(file)) {
            String name = file.getFileName().toString();
            send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive",
                    Files.readAllBytes(file));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** Query, form, JSON or multipart parameters of one request, and its uploaded parts. */
    public static final class Request {
        final Map<String, String> params = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();

        public String get(String key) {
            return params.get(key);
        }

        static Request read(HttpExchange exchange) throws IOException {
            Request request = new Request();
            parseForm(exchange.getRequestURI().getRawQuery(), request.params);
            byte[] body = readAll(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            if (type.startsWith("multipart/")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
            } else if (body.length > 0) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    for (Map.Entry<String, Object> e : JSON.parseObject(text).entrySet()) {
                        request.params.put(e.getKey(), String.valueOf(e.getValue()));
                    }
                } else {
                    parseForm(text, request.params);
                }
            }
            return request;
        }

        static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(decode(key), decode(value));
            }
        }

        private static String decode(String s) {
            try {
                return URLDecoder.decode(s, "UTF-8");
            } catch (IllegalArgumentException | IOException e) {
                return s;
            }
        }

        private static void parseMultipart(byte[] body, String boundary, Request request) {
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + boundary.replace("\"", ""))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                String content = part.substring(headerEnd + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName != null) {
                    request.files.put(name, bytes);
                    request.fileNames.put(name, fileName);
                } else if (name != null) {
                    request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
                }
            }
        }

        private static String attribute(String headers, String key) {
            int i = headers.indexOf(" " + key + "=\"");
            if (i < 0) {
                i = headers.indexOf(";" + key + "=\"");
            }
            if (i < 0) {
                return null;
            }
            int start = i + key.length() + 3;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server on " + server.url() + " (point the app at it with -Dplayer.server=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
