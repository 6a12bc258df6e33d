// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.ads.mediation.line;

import android.os.Bundle;
import app.signal.SignalBannerView;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;

public class LineBannerAd {
    public MediationAdLoadCallback<Object, Object> f;
    public Bundle h;
    public MediationBannerAdCallback i;
    public SignalBannerView j;
}
