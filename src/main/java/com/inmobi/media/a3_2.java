package com.inmobi.media;

import android.graphics.drawable.Drawable;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class a3_2 {

    public static void a(a3_2 owner, Drawable drawable, int first, int second, int third, int fourth) {
    }
}
