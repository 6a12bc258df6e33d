package com.applovin.impl;

import android.view.View;
import java.util.List;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class v3_2 {

    public static void b(v3_2 owner, View view, List views) {
    }

    public static void c(v3_2 owner, String text, Runnable callback) {
    }
}
