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
}
