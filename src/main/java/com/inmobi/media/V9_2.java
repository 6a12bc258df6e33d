package com.inmobi.media;

import kotlin.coroutines.jvm.internal.SuspendFunction;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class V9_2 {

    public static void a(SuspendFunction target, Y9_2 extra) {
    }
}
