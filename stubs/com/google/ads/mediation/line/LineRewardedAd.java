// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.ads.mediation.line;

import android.os.Bundle;
import app.signal.SignalRewarded;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;

public class LineRewardedAd {
    public MediationAdLoadCallback<Object, Object> f;
    public Bundle g;
    public MediationRewardedAdCallback h;
    public SignalRewarded i;
}
