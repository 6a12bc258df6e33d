package com.inmobi.media;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class h2_2 {

    public static void a() {
    }

    public static void a(String value, boolean flag, N4_2 listener, L1_2 callback) {
    }

    public static void b(String value, boolean flag, N4_2 listener, L1_2 callback) {
    }
}
