package tracking;

import com.tp.adx.sdk.tracking.InnerTrackingManager;

/**
 * One tracking request of the TradPlus AdX SDK (which is not in this build, so none is made):
 * execute sends payload; a failure goes to callback's listener.
 */
public abstract class TrackingRequest {
    public String payload;
    public Callback callback;

    public abstract void execute(String payload);

    /** Carries the listener of the request's outcome. */
    public static class Callback {
        public InnerTrackingManager.InnerTrackingListener listener;
    }
}
