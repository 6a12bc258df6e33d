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

    /** queryAppSettings: the served manager's settings for the app, or null when it has none. */
    public static A_2 f(String applicationId, boolean forceRequery) {
        FetchedAppSettings settings = FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery);
        return settings == null ? null : new A_2(settings.getRawAamRules());
    }
}
