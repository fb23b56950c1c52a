package com.spark.words.base;

import com.facebook.soloader.SoLoader;

import java.io.IOException;

import stub.server.ApiServer;

/**
 * The host's part under Robolectric: Fresco's native loader runs in test mode, and the app's API,
 * media store and web pages are pointed at the API server stand-in, started on a free loopback
 * port unless one is set.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        // Must come before super.onCreate, which runs the host's own startup.
        SoLoader.setInTestMode();
        // Only when no API URL is given; a preset property leaves all three URLs as they were.
        if (System.getProperty("words.api.baseUrl") == null) {
            try {
                // Port 0 lets the system pick a free port, so baseUrl is read only after start.
                ApiServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("words.api.baseUrl", ApiServer.baseUrl());
            System.setProperty("words.media.baseUrl", ApiServer.baseUrl() + "media/");
            System.setProperty("words.web.baseUrl", ApiServer.baseUrl());
        }
        // Last, so the host's startup reads the properties set above.
        super.onCreate();
    }
}
