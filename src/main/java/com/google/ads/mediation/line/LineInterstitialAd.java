// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here), with only the members the app calls; no LINE ads are served.
// The interstitial ad of the adapter: f reports the load to AdMob, g holds the network extras
// ("enableAdSound"), h is AdMob's callback for the shown ad, i the loaded ad product.
package com.google.ads.mediation.line;

import android.os.Bundle;
import app.signal.SignalInterstitial;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public final class LineInterstitialAd {
    public final MediationAdLoadCallback<LineInterstitialAd, MediationInterstitialAdCallback> f;
    public final Bundle g;
    public MediationInterstitialAdCallback h;
    public SignalInterstitial i;

    public LineInterstitialAd(MediationAdLoadCallback<LineInterstitialAd, MediationInterstitialAdCallback> f, Bundle g) {
        this.f = f;
        this.g = g;
    }
}
