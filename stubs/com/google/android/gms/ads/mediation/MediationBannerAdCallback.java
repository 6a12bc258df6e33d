// Stand-in: the smallest type of the ad-SDK glue that app.theory.CallbackDispatcher names; no ads load.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdCallback {
}
