// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here), with only the members the app calls; no LINE ads are served.
// p_2, under its R8 name, is the load listener of a rewarded ad; a is that ad.
package com.google.ads.mediation.line;

public final class p_2 {
    public final LineRewardedAd a;

    public p_2(LineRewardedAd a) {
        this.a = a;
    }
}
