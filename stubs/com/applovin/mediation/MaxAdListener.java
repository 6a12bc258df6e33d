// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, served by no registry here), with
// only the members the app calls. The SDK initialises at once and ads load nothing: every load
// ends in onAdLoadFailed with NO_FILL, on the main thread.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd ad);

    void onAdDisplayed(MaxAd ad);

    void onAdHidden(MaxAd ad);

    void onAdClicked(MaxAd ad);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd ad, MaxError error);
}
