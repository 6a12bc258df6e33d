// Stand-in (R8-renamed ExoPlayer class that the served exoplayer 2.19.1 jars hold only under its real,
// unrenamed name, with private members), with only the members ProductUiTask uses.
package com.google.android.exoplayer2.source;

/** Data about a media load (MediaLoadData). */
public class x_2 {
}
