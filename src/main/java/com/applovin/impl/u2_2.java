package com.applovin.impl;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build:
 * ads load nothing, so every getter answers null. Only the members the tree calls are here.
 */
public final class u2_2 {

    public static Object t(y4_2 ad) { return null; }

    public static Object u(y4_2 ad) { return null; }

    public static Object v(y4_2 ad) { return null; }

    public static Object w(y4_2 ad) { return null; }

    public static Object x(y4_2 ad) { return null; }

    public static Object z(y4_2 ad) { return null; }
}
