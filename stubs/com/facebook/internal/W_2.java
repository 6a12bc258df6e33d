// Stand-in (R8 name of the SDK's NativeProtocol): b = the list of native app infos (e_2, whose a(force)
// is fetchAvailableVersions), d = the flag of a running update. The served NativeProtocol keeps and
// refreshes its own list; this one holds none.
package com.facebook.internal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class W_2 {
    public static final List<e_2> b = Collections.emptyList();
    public static final AtomicBoolean d = new AtomicBoolean(false);

    private W_2() {
    }

    public abstract static class e_2 {
        public abstract void a(boolean force);
    }
}
