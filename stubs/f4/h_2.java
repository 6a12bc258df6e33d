// Stand-in (R8 name of an SDK app-events manager enabled by a feature check): b = enabled, a() = start;
// it has no server here, so starting loads nothing.
package f4;

import java.util.concurrent.atomic.AtomicBoolean;

public final class h_2 {
    public static final AtomicBoolean b = new AtomicBoolean(false);

    private h_2() {
    }

    public static void a() {
    }
}
