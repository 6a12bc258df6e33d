package com.inmobi.media;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class M5_2 {

    public static void a(M5_2 target, R1_2 value) {
    }

    public static void a(M5_2 target) {
    }

    public static void b(M5_2 target) {
    }

    public static void c(M5_2 target) {
    }
}
