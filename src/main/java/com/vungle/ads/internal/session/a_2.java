package com.vungle.ads.internal.session;

/*
 * Stand-in for an internal class of the Vungle SDK (R8 name): its session tracker. The SDK is not
 * in this build and ads load nothing, so no session is tracked. Only the members the tree calls
 * are here.
 */
public class a_2 {

    /** Answers null: no session data exists. */
    public static Object a(a_2 tracker) {
        return null;
    }

    public static void c(a_2 tracker, String value) {
    }
}
