// Stand-in (R8-renamed SDK class that no served library holds under this name), with only the members
// TaggedCallback uses.
package com.google.android.exoplayer2.util;

import androidx.annotation.Nullable;

/** A set of listeners (ListenerSet): a_2 is an event run on one listener, b_2 runs after an iteration with its flags. */
public final class B_2 {
    private B_2() {
    }

    public interface a_2 {
        void invoke(@Nullable Object listener);
    }

    public interface b_2 {
        void f(@Nullable Object listener, r_2 flags);
    }
}
