// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallback uses.
package com.google.android.exoplayer2;

/** Playback parameters (PlaybackParameters). */
public class k0_2 {
}
