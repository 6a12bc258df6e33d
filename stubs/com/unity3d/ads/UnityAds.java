// Stand-in for Unity Ads (com.unity3d.ads, served by no registry here), with only the members
// ProductUiTask uses. No ads are served.
package com.unity3d.ads;

/** The Unity Ads entry point; only its error kinds are named by the app. */
public final class UnityAds {
    private UnityAds() {
    }

    public enum UnityAdsLoadError {
        INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED
    }
}
