// Stand-in (R8 name of the SDK's AppEventStore): b(collection) = persistEvents; the collection is a view
// of the served queue, so this persists the served queue to disk.
package com.facebook.appevents;

public final class g_2 {
    private g_2() {
    }

    public static void b(d_2 events) {
        AppEventQueue.persistToDisk();
    }
}
