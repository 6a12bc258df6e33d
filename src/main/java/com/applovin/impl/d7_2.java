package com.applovin.impl;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build:
 * ads load nothing, so the call does nothing. Only the members the tree calls are here.
 */
public final class d7_2 {

    public static void c() {
    }
}
