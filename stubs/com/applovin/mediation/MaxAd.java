// Stand-in for the AppLovin MAX SDK (com.applovin:applovin-sdk, served by no registry here), with
// only the members the app calls. The SDK initialises at once and ads load nothing: every load
// ends in onAdLoadFailed with NO_FILL, on the main thread.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    String getPlacement();
}
