// Stand-in for Unity Ads (com.unity3d.ads, served by no registry here), with only the members
// ProductUiTask uses. No ads are served.
package com.unity3d.services.core.properties;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

/** The SDK's state; a reports a failed initialisation to a listener. */
public final class SdkProperties {
    private SdkProperties() {
    }

    public static void a(IUnityAdsInitializationListener listener, UnityAds.UnityAdsInitializationError error, String message) {
        listener.onInitializationFailed(error, message);
    }
}
