/*
 * Lazily builds one Retrofit-backed ApiService against the API base URL and caches it in a static
 * field; reset drops the cache, so the next getService call rebuilds it with the current base URL.
 */
package com.belvoro.player.http;

import com.belvoro.player.config.UrlConfig;

public class ApiClient {

    private static ApiService service;

    private ApiClient() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 清空缓存的Service，下次获取时重新创建
     */
    public static void reset() {
        service = null;
    }

    public static ApiService getService() {
        if (service == null) {
            service = RetrofitHelper.getInstance()
                    .baseUrl(UrlConfig.getApiUrl())
                    .create(ApiService.class);
        }
        return service;
    }
}
