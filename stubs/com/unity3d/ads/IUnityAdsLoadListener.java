// Stand-in for Unity Ads (com.unity3d.ads, served by no registry here), with only the members
// ProductUiTask uses. No ads are served.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
