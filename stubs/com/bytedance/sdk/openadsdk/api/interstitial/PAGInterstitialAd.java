// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk, served by no registry here), with only
// the members the app calls. The SDK initialises at once and ads load nothing: every load ends in
// onError with "no ad" (20001), on the main thread.
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public abstract class PAGInterstitialAd {
    /** Loads nothing: the listener hears "no ad". */
    public static void loadAd(String placementId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(PAGErrorModel.NO_AD, "no ad"));
    }

    public abstract void setAdInteractionListener(PAGInterstitialAdInteractionListener listener);

    public abstract void show(Activity activity);
}
