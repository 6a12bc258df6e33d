// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.exoplayer2.extractor;

public class r_2 {
    public int e;
    public long j;
}
