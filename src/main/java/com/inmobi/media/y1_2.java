package com.inmobi.media;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class y1_2 {

    public static void a(y1_2 target, ya_2 other, int value) {
    }

    public static void c(y1_2 target) {
    }

    public static void d(y1_2 target) {
    }

    public static void e(y1_2 target) {
    }

    public static void f(y1_2 target) {
    }

    public static void g(y1_2 target) {
    }
}
