package com.applovin.impl;

import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * Shared helper the build placed in this package (app code, not part of AppLovin): gives a
 * dialog's window a plain colour background, e.g. 0 for transparent so the dialog's own rounded
 * layout shows.
 */
public final class cv_2 {
    private cv_2() {
    }

    public static void c(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }
}
