package app.adevents;

import app.signal.SignalRewarded;

/**
 * Passes the events of a rewarded ad product to its mediation adapter.
 */
public final class RewardedCallbackBridge {
    public final Object adapter;
    public final SignalRewarded ad;

    public RewardedCallbackBridge(Object adapter, SignalRewarded ad) {
        this.adapter = adapter;
        this.ad = ad;
    }
}
