// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.ads.mediation.line;

public final class g_2 {
    public final LineInterstitialAd a;

    public g_2(LineInterstitialAd a) {
        this.a = a;
    }
}
