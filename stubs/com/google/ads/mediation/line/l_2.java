// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.ads.mediation.line;

import app.signal.SignalNative;

public interface l_2 {
    void a(SignalNative nativeAd);
}
