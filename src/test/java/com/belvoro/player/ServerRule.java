package com.belvoro.player;

import com.belvoro.player.config.UrlConfig;
import com.belvoro.player.http.ApiClient;

import org.junit.rules.ExternalResource;

import standin.server.StandInServer;

/** Starts the server stand-in on a free loopback port for one test and points UrlConfig at it. */
public class ServerRule extends ExternalResource {
    public StandInServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 lets the system pick a free port.
        server = StandInServer.start(0);
        UrlConfig.apiBaseUrl = server.url();
        UrlConfig.fileBaseUrl = server.url();
        UrlConfig.toolsUrl = server.url();
        // Reset after the URLs change, so that calls from this point use the new base URL.
        ApiClient.reset();
    }

    @Override
    protected void after() {
        // Runs even when the test fails, so the port is freed.
        server.stop();
    }
}
