// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.ads.mediation.line;

public final class p_2 {
    public final LineRewardedAd a;

    public p_2(LineRewardedAd a) {
        this.a = a;
    }
}
