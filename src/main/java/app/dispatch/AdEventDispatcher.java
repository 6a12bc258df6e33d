/*
 * Bundles the listener holder, event hub, session source and viewability objects that result
 * handling needs. postResult does no work on the calling thread. It wraps the unit, format and
 * error with a reference back to the dispatcher in a DispatchTask and queues it on a Handler tied
 * to the main Looper. The task therefore runs later on the UI thread, after any earlier posts.
 */
package app.dispatch;

import android.os.Handler;
import android.os.Looper;

import app.ads2.AdFormat2;
import model.AdUnitInfo;
import session.SessionSource;
import viewability.Viewability;

/**
 * Ad event dispatcher
 * =======================================================================================================================
 * Posts ad unit results to the main thread
 * ======================================================================================================================= */
public final class AdEventDispatcher {
    /**
     * Created on the main Looper whatever thread constructs the dispatcher, so tasks posted here
     * run on the UI thread in the order posted.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ListenerHolder listeners;
    public final EventHub trackers;
    public final SessionSource sessionSource;
    public final Viewability viewability;

    public AdEventDispatcher(ListenerHolder listeners, EventHub trackers,
            SessionSource sessionSource, Viewability viewability) {
        this.listeners = listeners;
        this.trackers = trackers;
        this.sessionSource = sessionSource;
        this.viewability = viewability;
    }

    public void postResult(AdUnitInfo unit, AdFormat2 format, IoError adsActivity) {
        // The trailing 0 picks the DispatchTask action. Passing this lets the task reach the
        // collaborator fields when it runs.
        handler.post(new DispatchTask(this, unit, format, adsActivity, 0));
    }
}
