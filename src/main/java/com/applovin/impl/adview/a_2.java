package com.applovin.impl.adview;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class a_2 {

    public static void q(a_2 owner, int position) {
    }

    public static void m(a_2 owner, String first, String second) {
    }
}
