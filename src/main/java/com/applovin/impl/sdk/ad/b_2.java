package com.applovin.impl.sdk.ad;

import com.applovin.impl.y4_2;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build:
 * ads load nothing, so every getter answers null. Only the members the tree calls are here.
 */
public class b_2 {

    public static Object B(y4_2 ad) { return null; }

    public static Object I(y4_2 ad) { return null; }

    public static Object J(y4_2 ad) { return null; }

    public static Object O(y4_2 ad) { return null; }

    public static Object P(y4_2 ad) { return null; }

    public static Object u(y4_2 ad) { return null; }

    public static Object z(y4_2 ad) { return null; }
}
