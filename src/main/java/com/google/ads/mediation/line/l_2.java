// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here), with only the members the app calls; no LINE ads are served.
// l_2, under its R8 name, is the load listener of a native ad; a(product) takes the loaded ad
// product and keeps it as the listener's ad.
package com.google.ads.mediation.line;

import app.signal.SignalNative;

public final class l_2 {
    public SignalNative ad;

    public void a(SignalNative nativeAd) {
        this.ad = nativeAd;
    }
}
