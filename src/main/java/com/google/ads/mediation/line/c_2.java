// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here), with only the members the app calls; no LINE ads are served.
// c_2, under its R8 name, is the load listener of a banner ad; a is that ad.
package com.google.ads.mediation.line;

public final class c_2 {
    public final LineBannerAd a;

    public c_2(LineBannerAd a) {
        this.a = a;
    }
}
