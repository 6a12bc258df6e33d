package com.inmobi.media;

import android.os.Handler;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class b2 {

    public static void a(V1_2 owner, b2 response, Handler handler) {
    }
}
