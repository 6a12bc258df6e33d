package com.applovin.impl;

import com.applovin.sdk.AppLovinPostbackListener;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class b8_2 {

    public static void e(b8_2 owner, com.applovin.impl.sdk.network.e_2 request, AppLovinPostbackListener listener) {
    }
}
