// Stand-in (R8 name of the SDK's FetchedAppSettingsManager), with only the members the app's lambda
// groups use: e = the queue of callbacks waiting for the settings, c() = loadAppSettingsAsync (handed on
// to the served manager), f(appId, force) = queryAppSettings, b(appId) = getAppSettingsWithoutQuery.
package com.facebook.internal;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class B_2 {
    public static final ConcurrentLinkedQueue<Object> e = new ConcurrentLinkedQueue<>();

    private B_2() {
    }

    public static void c() {
        FetchedAppSettingsManager.loadAppSettingsAsync();
    }
}
