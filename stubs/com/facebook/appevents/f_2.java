// Stand-in (R8 name of the SDK's AppEventQueue): a = its event collection (d_2, a view of the served
// queue), c = the scheduled flush, d(reason) = flushAndWait, handed on to the served AppEventQueue.
package com.facebook.appevents;

import java.util.concurrent.ScheduledFuture;

public final class f_2 {
    public static d_2 a = new d_2();
    public static ScheduledFuture<?> c;

    private f_2() {
    }

    public static void d(o_2 reason) {
        AppEventQueue.flushAndWait(FlushReason.valueOf(reason.name()));
    }
}
