// Stand-in for Unity Ads (served by no registry here): token listener; no ads are served.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
    void onUnityAdsTokenReady(String token);
}
