package com.applovin.impl;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class l_2 {

    public static void c(l_2 owner, com.applovin.impl.sdk.j_2 sdk, j_2 item, d2_2 event, j2_2 loader) {
    }
}
