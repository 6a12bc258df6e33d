package androidx.media3.exoplayer.audio;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.DecoderReuseEvaluation;

// Stand-in for a class of Media3 (androidx.media3) under the R8 name the app's lambda group uses;
// the served media3 holds it under its real name. Only the members the tree uses.
// AudioRendererEventListener: u = onAudioInputFormatChanged, b = onAudioDecoderReleased; a_2 = its EventDispatcher, b = the listener.

public interface k_2 {
    void u(Format format, DecoderReuseEvaluation evaluation);

    void b(String decoderName);

    class a_2 {
        public k_2 b;
    }
}
