package androidx.media3.exoplayer.drm;

import androidx.media3.exoplayer.source.MediaSource;

// Stand-in for a class of Media3 (androidx.media3) under the R8 name the app's lambda group uses;
// the served media3 holds it under its real name. Only the members the tree uses.
// DrmSessionEventListener: M = onDrmSessionAcquired, Q = onDrmSessionManagerError; a_2 = its EventDispatcher (a window index, b period id).

public interface h_2 {
    void M(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, int state);

    void Q(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, Exception error);

    class a_2 {
        public int a;
        public MediaSource.MediaPeriodId b;
    }
}
