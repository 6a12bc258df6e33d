// Stand-in (R8 name of the SDK's ActivityLifecycleTracker), with only the member the app's lambda group
// uses: f = the current session (k_2), restored from the stored session info when none is running.
package com.facebook.appevents.internal;

public final class c_2 {
    public static k_2 f;

    private c_2() {
    }
}
