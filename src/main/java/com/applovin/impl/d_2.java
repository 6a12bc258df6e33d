package com.applovin.impl;

import android.app.Activity;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class d_2 {

    /** Told when the debugger screen of an ad unit is shown. */
    public interface b_2 {
        void a(Activity activity);
    }
}
