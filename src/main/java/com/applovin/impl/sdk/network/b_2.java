package com.applovin.impl.sdk.network;

import com.applovin.sdk.AppLovinPostbackListener;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class b_2 {

    public static void e(b_2 owner, d_2 request, AppLovinPostbackListener listener) {
    }
}
