package com.inmobi.media;

import android.media.MediaPlayer;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class v8_2 {

    /** Answers false: the error is not handled here. */
    public static boolean a(v8_2 owner, MediaPlayer player, int what, int extra) {
        return false;
    }

    public static void a(v8_2 target) {
    }

    public static void b(v8_2 target) {
    }
}
