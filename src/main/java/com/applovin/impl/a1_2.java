package com.applovin.impl;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import app.tasks.GlobalLayoutListener;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class a1_2 {

    public static void i(a1_2 target, View view, FrameLayout container, ViewTreeObserver observer, GlobalLayoutListener listener) {
    }

    public static void j(a1_2 target, View view, FrameLayout container) {
    }
}
