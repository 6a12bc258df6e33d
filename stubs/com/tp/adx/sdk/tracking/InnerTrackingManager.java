// Stand-in for TradPlus AdX's tracking manager (served by no registry here), with only the members
// the app's code names. No tracking event is sent.
package com.tp.adx.sdk.tracking;

public class InnerTrackingManager {

    /** Told of the outcome of a tracking request. */
    public interface InnerTrackingListener {
        void onFailed(int code, String message);
    }
}
