// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, served by no registry here), with
// only the members the app calls. The SDK initialises at once and ads load nothing: every load
// ends in onAdLoadFailed with NO_FILL, on the main thread.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinPrivacySettings {
    private static Boolean hasUserConsent;
    private static Boolean doNotSell;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        hasUserConsent = consent;
    }

    public static boolean hasUserConsent(Context context) {
        return hasUserConsent != null && hasUserConsent;
    }

    public static void setDoNotSell(boolean value, Context context) {
        doNotSell = value;
    }

    public static boolean isDoNotSell(Context context) {
        return doNotSell != null && doNotSell;
    }
}
