/*
 * One-shot layout listener that positions the route progress thumb after layout, removing itself
 * from pb_route's observer on its first callback so it never runs again.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;
import android.view.ViewTreeObserver;

import com.belmevex.mytest.utils.helper.DialogHelper;

class ThumbPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final PracticeFragment fragment;
    public final int percent;

    public ThumbPositionListener(PracticeFragment fragment, int percent) {
        this.fragment = fragment;
        this.percent = percent;
    }

    @Override
    public final void onGlobalLayout() {
        PracticeFragment f = this.fragment;
        f.pb_route.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        int pbWidth = f.frame_pb_route.getWidth();
        int offset = f.activity != null ? (int) DialogHelper.scaleDimension(4.0F, f.activity) : 0;

        // If the frame's x is 0 or less, the thumb is hidden. Otherwise x is the frame's x plus
        // the integer percent of the frame width, minus a scaled 4-unit offset (0 without an
        // activity). For example, width 401 at 25 percent gives 10025 / 100 = 100.
        if (f.frame_pb_route.getX() > 0) {
            f.card_thumb.setVisibility(View.VISIBLE);
            int thumbWidth = pbWidth * percent / 100;
            f.card_thumb.setX(f.frame_pb_route.getX() + (float) thumbWidth - (float) offset);
        } else {
            f.card_thumb.setVisibility(View.GONE);
        }
    }
}
