package androidx.media3.exoplayer.analytics;

import androidx.media3.common.util.ListenerSet;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public abstract class o_2 {
    /** The analytics listeners. */
    public ListenerSet<AnalyticsListener> f;

    /** The event time of the current player media period. */
    public abstract AnalyticsListener.EventTime b0();

    /** Sends an event with the given id to every listener. */
    public abstract void g0(AnalyticsListener.EventTime eventTime, int eventId, ListenerSet.Event<AnalyticsListener> event);
}
