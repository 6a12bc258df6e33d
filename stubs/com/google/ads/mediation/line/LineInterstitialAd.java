// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.ads.mediation.line;

import android.os.Bundle;
import app.signal.SignalInterstitial;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class LineInterstitialAd {
    public MediationAdLoadCallback<Object, Object> f;
    public Bundle g;
    public MediationInterstitialAdCallback h;
    public SignalInterstitial i;
}
