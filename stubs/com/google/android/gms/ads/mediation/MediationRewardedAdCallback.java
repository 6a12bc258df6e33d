// Stand-in for the Google Mobile Ads mediation API (not on the class path); ads load nothing.
package com.google.android.gms.ads.mediation;

public interface MediationRewardedAdCallback {
}
