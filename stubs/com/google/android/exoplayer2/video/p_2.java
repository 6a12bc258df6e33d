// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallback uses.
package com.google.android.exoplayer2.video;

/** The size of a video (VideoSize); a = width. */
public class p_2 {
    public int a;
}
