// Stand-in (R8-renamed ExoPlayer class that the served exoplayer 2.19.1 jars hold only under its real,
// unrenamed name, with private members), with only the members ProductUiTask and androidx.activity.t_2 use.
package com.google.android.exoplayer2.drm;

/** Listener of DRM session events (DrmSessionEventListener); S = session manager error, X = session acquired. */
public interface h_2 {
    void S(int windowIndex, Object mediaPeriodId, Exception error);

    void X(int windowIndex, Object mediaPeriodId, int state);

    /** Dispatches events for window a and media period b. */
    final class a_2 {
        public int a;
        public Object b;
    }
}
