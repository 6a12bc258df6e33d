package analytics;

import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/**
 * Tells one analytics listener of an event that carries only its event time; kind says which.
 * Kind 22 is the player's release.
 */
public final class EventInvoker implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;
    public final int kind;

    public EventInvoker(AnalyticsListener.EventTime eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        if (kind == 22) {
            listener.onPlayerReleased(eventTime);
        }
    }
}
