// Stand-in for the AdMob LINE mediation adapter (com.google.ads.mediation:line, served by no
// registry here), with only the members the app calls; no LINE ads are served.
// The rewarded ad of the adapter: f reports the load to AdMob, g holds the network extras
// ("enableAdSound"), h is AdMob's callback for the shown ad, i the loaded ad product.
package com.google.ads.mediation.line;

import android.os.Bundle;
import app.signal.SignalRewarded;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public final class LineRewardedAd {
    public final MediationAdLoadCallback<LineRewardedAd, MediationRewardedAdCallback> f;
    public final Bundle g;
    public MediationRewardedAdCallback h;
    public SignalRewarded i;

    public LineRewardedAd(MediationAdLoadCallback<LineRewardedAd, MediationRewardedAdCallback> f, Bundle g) {
        this.f = f;
        this.g = g;
    }
}
