// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.exoplayer2.util;

public final class e0_2 {
    /** Clamps value to min..max. */
    public static long l(long value, long min, long max) {
        return Math.max(min, Math.min(value, max));
    }
}
