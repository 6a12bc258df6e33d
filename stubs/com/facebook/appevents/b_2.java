// Stand-in (R8 name of the SDK's AnalyticsUserIDStore): a() loads the stored user id, handed on to the
// served store.
package com.facebook.appevents;

public final class b_2 {
    private b_2() {
    }

    public static void a() {
        AnalyticsUserIDStore.initStore();
    }
}
