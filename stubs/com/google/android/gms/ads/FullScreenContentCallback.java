// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, served by no registry
// here), with only the members the app calls. Ads load nothing: every load ends in
// onAdFailedToLoad with ERROR_CODE_NO_FILL, on the main thread.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdImpression() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
