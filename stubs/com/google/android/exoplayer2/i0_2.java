// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallback uses.
package com.google.android.exoplayer2;

/** Media metadata (MediaMetadata). */
public class i0_2 {
}
