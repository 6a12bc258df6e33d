package com.applovin.impl;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class g5_2 {

    public static void e(g5_2 owner, u4_2 event, t4_2.a_2 listener) {
    }
}
