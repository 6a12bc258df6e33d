package app.adevents;

import app.signal.SignalInterstitial;

/**
 * Passes the events of a interstitial ad product to its mediation adapter.
 */
public final class InterstitialListenerBridge {
    public final Object adapter;
    public final SignalInterstitial ad;

    public InterstitialListenerBridge(Object adapter, SignalInterstitial ad) {
        this.adapter = adapter;
        this.ad = ad;
    }
}
