/*
 * Holds an event time, a window index and two long values, and passes them to an analytics
 * listener when the listener set dispatches it, with kind choosing the listener method.
 */
package androidx.media3.exoplayer.analytics;

public final class j_2 implements androidx.media3.common.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    
    public final long startTime;
    public final Object target;
    public final int windowIndex;
    public final long endTime;
    public final int kind;

    public j_2(final Object target, final int windowIndex, final long startTime, final long endTime, final int kind) {
        this.kind = kind;
        this.target = target;
        this.windowIndex = windowIndex;
        this.startTime = startTime;
        this.endTime = endTime;
    }
    
    /**
     * Kind 0 calls w and every other kind calls y, each with the same four values in field order.
     * Target must be an EventTime or the cast throws.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)o).y((androidx.media3.exoplayer.analytics.AnalyticsListener.EventTime)this.target, this.windowIndex, this.startTime, this.endTime);
                return;
            }
            case 0: {
                ((AnalyticsListener)o).w((AnalyticsListener.EventTime)this.target, this.windowIndex, this.startTime, this.endTime);
                return;
            }
        }
    }
}
