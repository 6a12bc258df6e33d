package com.belmevex.mytest.view;

import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView whose scrolling can be switched off. It starts disabled because scrollingEnabled
 * defaults to false.
 */
public class ToggleScrollView extends ScrollView {

    public boolean scrollingEnabled;

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        if (scrollingEnabled) {
            return super.onInterceptTouchEvent(event);
        } else {
            //Do not allow touch events. i.e. in handle by this layout.
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false consumes nothing, so a drag never scrolls while disabled.
        if (scrollingEnabled) {
            return super.onTouchEvent(event);
        } else {
            //Do not allow touch events. i.e. in handle by this layout.
            return false;
        }
    }

    public void setEnableScrolling(boolean enabled) {
        scrollingEnabled = enabled;
    }

    protected ToggleScrollView() {
        super(null);
    }
}
