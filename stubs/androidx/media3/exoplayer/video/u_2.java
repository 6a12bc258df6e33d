package androidx.media3.exoplayer.video;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

// Stand-in for a class of Media3 (androidx.media3) under the R8 name the app's lambda group uses;
// the served media3 holds it under its real name. Only the members the tree uses.
// VideoRendererEventListener: C = onVideoInputFormatChanged; a_2 = its EventDispatcher, b = the listener.

public interface u_2 {
    void C(Format format, DecoderReuseEvaluation evaluation);

    class a_2 {
        public u_2 b;
    }
}
