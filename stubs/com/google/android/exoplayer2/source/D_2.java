// Stand-in (R8-renamed ExoPlayer class that the served exoplayer 2.19.1 jars hold only under its real,
// unrenamed name, with private members), with only the members ProductUiTask uses.
package com.google.android.exoplayer2.source;

/** Listener of media source events (MediaSourceEventListener); D = downstream format changed. */
public interface D_2 {
    void D(int windowIndex, Object mediaPeriodId, x_2 mediaLoadData);

    /** Dispatches events for window a and media period b. */
    final class a_2 {
        public int a;
        public Object b;
    }
}
