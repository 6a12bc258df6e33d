// R8 name of the SDK facade (FacebookSdk) as the app's lambda group calls it: d = whether codeless setup
// is enabled, e = the SDK's executor. Both hand on to the served FacebookSdk.
package com.facebook;

import java.util.concurrent.Executor;

public final class B_2 {
    /** hasCustomTabsPrefetching, ignoreAppSwitchToLoggedOut, bypassAppSwitch: set by their feature checks. */
    public static boolean n;
    public static boolean o;
    public static boolean p;

    /** A callback of the SDK's lambda group that receives a failure (g). */
    public interface a_2 {
        void g(Exception e);
    }

    private B_2() {
    }

    public static android.content.Context a() {
        return FacebookSdk.getApplicationContext();
    }

    public static boolean d() {
        return FacebookSdk.getCodelessSetupEnabled();
    }

    public static Executor e() {
        return FacebookSdk.getExecutor();
    }

    public static String b() {
        return FacebookSdk.getApplicationId();
    }
}
