// Stand-in for the InMobi SDK (com.inmobi.monetization:inmobi-ads, served by no registry here),
// with only the members the app calls. It is never initialised here (no ads are served); the
// consent object given to it is kept.
package com.inmobi.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class InMobiSdk {
    private static JSONObject consent;
    private static boolean initialized;

    private InMobiSdk() {
    }

    public static boolean isSDKInitialized() {
        return initialized;
    }

    public static void updateGDPRConsent(JSONObject consentObject) {
        consent = consentObject;
    }

    public static JSONObject getGDPRConsent() {
        return consent;
    }

    /** The SDK's deferred start-up step; it is never initialised here, so it does nothing. */
    public static void b() {
    }

    public static String getVersion() {
        return "0.0.0";
    }
}
