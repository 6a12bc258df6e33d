// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.ads.mediation.line;

public final class c_2 {
    public final LineBannerAd a;

    public c_2(LineBannerAd a) {
        this.a = a;
    }
}
