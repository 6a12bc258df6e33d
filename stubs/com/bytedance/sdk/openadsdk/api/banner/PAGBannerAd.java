// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk, served by no registry here), with only
// the members the app calls. The SDK initialises at once and ads load nothing: every load ends in
// onError with "no ad" (20001), on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public abstract class PAGBannerAd {
    /** Loads nothing: the callback hears "no ad". */
    public static void loadAd(String placementId, PAGBannerRequest request, PAGBannerAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onError(new PAGErrorModel(PAGErrorModel.NO_AD, "no ad")));
    }

    public abstract View getBannerView();

    public abstract void setAdInteractionListener(PAGBannerAdInteractionListener listener);

    public abstract void destroy();
}
