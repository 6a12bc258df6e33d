// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.exoplayer2.util;

import android.util.Log;

public final class C_2 {
    public static void g(String tag, String message) {
        Log.w(tag, message);
    }
}
