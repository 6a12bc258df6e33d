// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here), with only the members the app calls; no LINE ads are served.
// The banner ad of the adapter: f reports the load to AdMob, h holds the network extras
// ("enableAdSound"), i is AdMob's callback for the shown ad, j the loaded ad product.
package com.google.ads.mediation.line;

import android.os.Bundle;
import app.signal.SignalBannerView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public final class LineBannerAd {
    public final MediationAdLoadCallback<LineBannerAd, MediationBannerAdCallback> f;
    public final Bundle h;
    public MediationBannerAdCallback i;
    public SignalBannerView j;

    public LineBannerAd(MediationAdLoadCallback<LineBannerAd, MediationBannerAdCallback> f, Bundle h) {
        this.f = f;
        this.h = h;
    }
}
