package com.vungle.ads.internal;

import kotlin.Lazy;

/*
 * Stand-in for an internal class of the Vungle SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so there is nothing to give back. Only the members the tree calls are here.
 */
public class o_2 {

    /** Answers null: no ad state exists. */
    public static Object b(Lazy lazy) {
        return null;
    }
}
