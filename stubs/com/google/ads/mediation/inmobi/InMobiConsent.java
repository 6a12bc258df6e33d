// Stand-in for the consent holder of the AdMob InMobi mediation adapter
// (com.google.ads.mediation:inmobi, served by no registry here). It keeps the GDPR consent the
// app hands over and passes it to the InMobi SDK once that is initialised (never, here).
package com.google.ads.mediation.inmobi;

import com.inmobi.sdk.InMobiSdk;

import org.json.JSONObject;

public final class InMobiConsent {
    private static JSONObject consentObj = new JSONObject();

    private InMobiConsent() {
    }

    public static void updateGDPRConsent(JSONObject consent) {
        if (InMobiSdk.isSDKInitialized()) {
            InMobiSdk.updateGDPRConsent(consent);
        }
        consentObj = consent;
    }

    public static JSONObject getConsentObj() {
        return consentObj;
    }
}
