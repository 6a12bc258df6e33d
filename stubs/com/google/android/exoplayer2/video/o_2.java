// Stand-in (R8-renamed ExoPlayer class that the served exoplayer 2.19.1 jars hold only under its real,
// unrenamed name, with private members), with only the members ProductUiTask uses.
package com.google.android.exoplayer2.video;

import com.google.android.exoplayer2.I_2;

/** Listener of video renderer events (VideoRendererEventListener); p = input format changed. */
public interface o_2 {
    void p(I_2 format, com.google.android.exoplayer2.decoder.k_2 decoderReuseEvaluation);

    /** Dispatches events to the listener b. */
    final class a_2 {
        public o_2 b;
    }
}
