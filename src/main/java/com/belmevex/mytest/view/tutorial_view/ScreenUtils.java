package com.belmevex.mytest.view.tutorial_view;

import android.content.Context;

/**
 * Screen measures the tutorial needs.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /**
     * Height of the status bar in pixels, 0 when the system declares none.
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
