/*
 * Callback that lays out a tutorial's text view from the target's center, a radius and an offset.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.view.View;

public interface TutorialPositionListener {

    void layoutText(View view, int viewCenterX, int viewCenterY, int radius, int offset);
}
