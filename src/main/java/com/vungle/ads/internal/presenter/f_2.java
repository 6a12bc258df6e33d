package com.vungle.ads.internal.presenter;

import android.content.DialogInterface;

/*
 * Stand-in for an internal class of the Vungle SDK (R8 name): its ad presenter. The SDK is not in
 * this build and ads load nothing, so no presenter dialog is ever shown. Only the members the tree
 * calls are here.
 */
public class f_2 {

    /** Told that the presenter's dialog was dismissed. */
    public static void b(f_2 presenter, DialogInterface dialog) {
    }
}
