// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallbackHandler uses.
package com.google.android.exoplayer2.video;

import android.view.Display;

public class l_2 {
    public long k;
    public long l;

    public static class b_2 {
        public interface a_2 {
            void h(@androidx.annotation.Nullable Display display);
        }
    }
}
