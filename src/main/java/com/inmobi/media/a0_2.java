package com.inmobi.media;

import android.app.Activity;
import android.view.View;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class a0_2 {

    public static void a(a0_2 target, Activity activity, long timeMs, boolean enabled, oa_2 listener) {
    }

    public static void a(a0_2 target, View view, long timeMs, boolean enabled, oa_2 listener) {
    }
}
