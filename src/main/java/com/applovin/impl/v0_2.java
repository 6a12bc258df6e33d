package com.applovin.impl;

import android.app.Activity;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class v0_2 {

    public static void b(v0_2 owner, r0_2 ad, Activity activity) {
    }
}
