/*
 * Holds an event time and an audio track configuration and passes them to an analytics listener
 * during dispatch, with kind selecting which of two listener methods receives them.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.exoplayer.audio.AudioSink;

public final class n_2 implements androidx.media3.common.util.ListenerSet.Event {

    public final AnalyticsListener.EventTime eventTime;
    public final AudioSink.AudioTrackConfig listener;
    public final int kind;

    public n_2(final AnalyticsListener.EventTime eventTime, final AudioSink.AudioTrackConfig listener, final int kind) {
        this.kind = kind;
        this.eventTime = eventTime;
        this.listener = listener;
    }

    /**
     * Kind 0 calls x and every other kind calls B, each with the same two values. The listener
     * must be an AnalyticsListener or the cast throws.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((AnalyticsListener)o).B(this.eventTime, this.listener);
                return;
            }
            case 0: {
                ((AnalyticsListener)o).x(this.eventTime, this.listener);
                return;
            }
        }
    }
}
