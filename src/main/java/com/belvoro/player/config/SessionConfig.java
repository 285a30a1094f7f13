package com.belvoro.player.config;

/**
 * 本次运行期间的状态
 */
public class SessionConfig {

    private static SessionConfig instance;

    /**
     * 首页当前选中的 tab 的 view id
     */
    public int selectedTabId;

    private SessionConfig() {
    }

    /**
     * Created lazily and kept for the whole process. selectedTabId is 0 until something sets it.
     */
    public static synchronized SessionConfig getInstance() {
        if (instance == null) {
            instance = new SessionConfig();
        }
        return instance;
    }
}
