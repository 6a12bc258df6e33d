// Stand-in (R8-renamed ExoPlayer class that the served exoplayer 2.19.1 jars hold only under its real,
// unrenamed name, with private members), with only the members ProductUiTask uses.
package com.google.android.exoplayer2.decoder;

/** The result of checking whether a decoder can be reused for a new format (DecoderReuseEvaluation). */
public class k_2 {
}
