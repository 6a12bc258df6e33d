package com.inmobi.media;

import android.content.Context;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class w5_2 {

    public static void a(w5_2 owner, int position) {
    }

    public static void a(w5_2 owner, ya_2 handler, Context context) {
    }

    public static void b(w5_2 target) {
    }

    public static void c(w5_2 target) {
    }

    public static void d(w5_2 target) {
    }

    public static void e(w5_2 target) {
    }
}
