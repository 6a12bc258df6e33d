// Stand-in for the Google Mobile Ads mediation signal callback (not on the class path); ads load nothing.
package com.google.android.gms.ads.mediation.rtb;

public interface SignalCallbacks {
    void onSuccess(String signals);
}
