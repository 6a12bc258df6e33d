package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.j_2;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class s1_2 {

    public static void T(s1_2 owner, Activity activity, j_2 sdk, View view) {
    }
}
