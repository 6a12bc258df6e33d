package com.applovin.impl.sdk.nativeAd;

import com.applovin.impl.y4_2;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build:
 * ads load nothing, so every getter answers null. Only the members the tree calls are here.
 */
public class AppLovinNativeAdImpl {

    public static Object u(y4_2 ad) { return null; }
}
