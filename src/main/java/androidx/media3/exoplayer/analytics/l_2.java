/*
 * Wraps a list and a kind as a listener-set event whose dispatch touches each listener without
 * invoking any callback on it.
 */
package androidx.media3.exoplayer.analytics;

import java.util.List;

public final class l_2 implements androidx.media3.common.util.ListenerSet.Event, com.google.android.exoplayer2.util.ListenerSet.Event {
    
    public final List listeners;
    public final int kind;

    /**
     * The first argument is not stored.
     */
    public l_2(final Object o, final List listeners, final int kind) {
        this.kind = kind;
        this.listeners = listeners;
    }

    /**
     * Either branch casts the listener and calls getClass, which throws NullPointerException on
     * null and ClassCastException on a wrong type, and otherwise has no effect.
     */
    @Override
    public final void invoke(final Object o) {
        switch (this.kind) {
            default: {
                ((androidx.media3.exoplayer.analytics.AnalyticsListener)o).getClass();
                return;
            }
            case 0: {
                ((AnalyticsListener)o).getClass();
                return;
            }
        }
    }
}
