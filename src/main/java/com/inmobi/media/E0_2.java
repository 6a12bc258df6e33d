package com.inmobi.media;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import org.json.JSONObject;

/*
 * Stand-in for an internal class of the InMobi SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class E0_2 {

    public static void a(E0_2 owner, Continuation continuation, SuspendFunction function) {
    }

    public static void a(Context context, E0_2 value) {
    }

    public static void a(E0_2 target, JSONObject value) {
    }

    public static void a(E0_2 target, Xb value) {
    }

    public static void b(E0_2 target, ya_2 other) {
    }

    public static void c(E0_2 target, ya_2 other) {
    }

    public static void d(E0_2 target) {
    }
}
