package com.applovin.impl;

import androidx.browser.customtabs.y_2;
import java.util.List;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class b1_2 {

    public static void a(b1_2 owner, com.applovin.impl.sdk.ad.b_2 ad, y_2 session) {
    }

    public static void b(b1_2 owner, List ads, y_2 session) {
    }
}
