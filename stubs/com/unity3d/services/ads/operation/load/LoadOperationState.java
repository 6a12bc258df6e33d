// Stand-in for Unity Ads (com.unity3d.ads, served by no registry here), with only the members
// ProductUiTask uses. No ads are served.
package com.unity3d.services.ads.operation.load;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

/** One load of a placement; b reports its failure to the load listener. */
public final class LoadOperationState {
    public final String placementId;
    public final IUnityAdsLoadListener listener;

    public LoadOperationState(String placementId, IUnityAdsLoadListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void b(LoadOperationState state, UnityAds.UnityAdsLoadError error, String message) {
        if (state.listener != null) {
            state.listener.onUnityAdsFailedToLoad(state.placementId, error, message);
        }
    }
}
