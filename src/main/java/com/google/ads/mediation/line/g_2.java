// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here), with only the members the app calls; no LINE ads are served.
// g_2, under its R8 name, is the load listener of a interstitial ad; a is that ad.
package com.google.ads.mediation.line;

public final class g_2 {
    public final LineInterstitialAd a;

    public g_2(LineInterstitialAd a) {
        this.a = a;
    }
}
