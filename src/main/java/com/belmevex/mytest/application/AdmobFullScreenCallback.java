/*
 * Reacts to full-screen events of an AdMob interstitial loaded through AdmobLoadCallback. Once the
 * ad has shown or failed to show, it clears the App's cached ad and loads the next one with the
 * same ad config. Dismissal and impression events do nothing.
 */
package com.belmevex.mytest.application;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Attached to each loaded AdMob interstitial; only the shown and failed-to-show events act.
 */
class AdmobFullScreenCallback extends FullScreenContentCallback {
    public final AdmobLoadCallback admobLoadCallback;

    public AdmobFullScreenCallback(AdmobLoadCallback admobLoadCallback) {
        this.admobLoadCallback = admobLoadCallback;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // Clearing the ad first stops showInterstitial from trying to show this spent ad again
        // while the replacement loads.
        admobLoadCallback.app.interstitialAd = null;
        admobLoadCallback.app.loadAdmobInterstitial(admobLoadCallback.adConfig);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        admobLoadCallback.app.interstitialAd = null;
        admobLoadCallback.app.loadAdmobInterstitial(admobLoadCallback.adConfig);
    }

    @Override
    public final void onAdImpression() {

    }

}
