package com.applovin.impl;

import android.content.Context;
import android.view.ViewGroup;
import com.applovin.adview.AppLovinFullscreenAdViewObserver;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class h2_2 {

    public static void g(h2_2 owner, Context context, ViewGroup container, AppLovinFullscreenAdViewObserver observer, long timeoutMs) {
    }
}
