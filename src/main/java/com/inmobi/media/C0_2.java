package com.inmobi.media;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class C0_2 {

    public static void a(E0_2 target, java.lang.ref.WeakReference ref) {
    }

    public static void b(E0_2 target, java.lang.ref.WeakReference ref) {
    }
}
