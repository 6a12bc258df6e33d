package androidx.media3.exoplayer.source;

// Stand-in for a class of Media3 (androidx.media3) under the R8 name the app's lambda group uses;
// the served media3 holds it under its real name. Only the members the tree uses.
// MediaSourceEventListener: V = onDownstreamFormatChanged; a_2 = its EventDispatcher (a window index, b period id).

public interface K_2 {
    void V(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, MediaLoadData mediaLoadData);

    class a_2 {
        public int a;
        public MediaSource.MediaPeriodId b;
    }
}
