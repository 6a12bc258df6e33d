/*
 * Attached to each loaded Pangle interstitial; only dismissal acts, requesting the next Pangle ad
 * through the App held by the load listener.
 */
package com.belmevex.mytest.application;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;

class PagInteractionListener implements PAGInterstitialAdInteractionListener {
    public final PagLoadListener pagLoadListener;

    public PagInteractionListener(PagLoadListener pagLoadListener) {
        this.pagLoadListener = pagLoadListener;
    }

    @Override
    public final void onAdShowed() {

    }

    @Override
    public final void onAdDismissed() {
        // Nothing here clears pagInterstitialAd; it changes only when PagLoadListener receives the
        // next load result.
        App.loadPagInterstitial(pagLoadListener.app);
    }

    @Override
    public final void onAdClicked() {

    }
}
