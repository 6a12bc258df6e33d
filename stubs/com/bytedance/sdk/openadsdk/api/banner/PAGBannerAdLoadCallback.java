// Stand-in for the Pangle SDK (com.pangle.global:pag-sdk, served by no registry here), with only
// the members the app calls. The SDK initialises at once and ads load nothing: every load ends in
// onError with "no ad" (20001), on the main thread.
package com.bytedance.sdk.openadsdk.api.banner;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public interface PAGBannerAdLoadCallback {
    void onAdLoaded(PAGBannerAd bannerAd);

    void onError(PAGErrorModel error);
}
