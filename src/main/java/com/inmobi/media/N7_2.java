package com.inmobi.media;

import android.view.View;
import android.view.ViewGroup;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class N7_2 {

    public static void a(N7_2 owner, m7_2 item, View view) {
    }

    public static void a(N7_2 owner, T7_2 item, ViewGroup container) {
    }

    public static void a(java.lang.ref.WeakReference ref) {
    }

    public static void b(java.lang.ref.WeakReference ref) {
    }
}
