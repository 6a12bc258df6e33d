// Stand-in for the TikTok Business SDK (com.github.tiktok:tiktok-business-android-sdk, served by
// no registry here), with only the members the app calls. Nothing is sent: the SDK records that
// it was initialised and started, and logs tracked events.
package com.tiktok;

import android.content.Context;
import android.util.Log;

public class TikTokBusinessSdk {
    private static final String TAG = "TikTokBusinessSdk";
    private static TTConfig config;
    private static boolean tracking;

    private TikTokBusinessSdk() {
    }

    public static synchronized void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
    }

    public static boolean isInitialized() {
        return config != null;
    }

    public static synchronized void startTrack() {
        tracking = config != null;
    }

    public static void trackEvent(String event) {
        if (tracking && config.logLevel != LogLevel.NONE) {
            Log.d(TAG, "event " + event);
        }
    }

    public enum LogLevel { NONE, INFO, WARN, DEBUG }

    public static class TTConfig {
        final Context context;
        String appId;
        String ttAppId;
        LogLevel logLevel = LogLevel.NONE;

        public TTConfig(Context context) {
            this.context = context;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
