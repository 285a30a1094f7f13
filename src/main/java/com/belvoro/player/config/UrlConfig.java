package com.belvoro.player.config;

/**
 * 服务器地址
 * <p>
 * 默认为 ApiEnvironment 列表中的正式环境；ApiEnvironment 切换环境时改写 apiBaseUrl / fileBaseUrl。
 * 设置了 Java 系统属性 player.server（其次环境变量 PLAYER_SERVER，如 "http://127.0.0.1:8080/"）时，
 * 接口、文件、工具三个地址都指向该服务器，各自的路径不变。
 */
public final class UrlConfig {

    public static final String SERVER_PROPERTY = "player.server";
    public static final String SERVER_ENV = "PLAYER_SERVER";

    /**
     * The three addresses are not final so that the static block and ApiEnvironment can rewrite
     * them.
     */
    public static String apiBaseUrl = "https://api.videoapp.example/";

    public static String fileBaseUrl = "https://file.videoapp.example/";

    public static String toolsUrl = "https://tools.videoapp.example/";

    static {
        // The system property wins over the environment variable. An empty value counts as unset.
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            server = System.getenv(SERVER_ENV);
        }
        if (server != null && !server.isEmpty()) {
            // A final slash is added so relative paths append after the host and port, not in
            // place of them.
            if (!server.endsWith("/")) {
                server = server + "/";
            }
            apiBaseUrl = server;
            fileBaseUrl = server;
            toolsUrl = server;
        }
    }

    private UrlConfig() {
    }

    public static String getApiUrl() {
        return apiBaseUrl;
    }

    public static String getFileUrl() {
        return fileBaseUrl;
    }

    public static String getToolsUrl() {
        return toolsUrl;
    }
}
