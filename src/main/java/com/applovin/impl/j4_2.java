package com.applovin.impl;

import java.util.concurrent.Executor;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class j4_2 {

    public interface b_2 {
    }

    public static void d(j4_2 owner, Executor executor, b_2 listener) {
    }
}
