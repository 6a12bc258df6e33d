// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.exoplayer2.extractor.mp4;

public class k_2 {
}
