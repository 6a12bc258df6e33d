package app.adevents;

import app.signal.SignalInterstitial;

/**
 * Passes the events of a interstitial ad product to its mediation adapter.
 */
public final class InterstitialCallbackBridge {
    public final Object adapter;
    public final SignalInterstitial ad;

    public InterstitialCallbackBridge(Object adapter, SignalInterstitial ad) {
        this.adapter = adapter;
        this.ad = ad;
    }
}
