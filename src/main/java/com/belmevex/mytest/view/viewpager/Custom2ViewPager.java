package com.belmevex.mytest.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that question screens build in code (new Custom2ViewPager(context)) or name in
 * their layouts. Swiping can be turned off; setCurrentItem still moves it.
 */
public class Custom2ViewPager extends ViewPager {
    public Custom2ViewPager(Context context) {
        super(context);
    }

    public Custom2ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Swiping is on by default, like a plain ViewPager. */
    public boolean swipeEnabled = true;

    public void setSwipeEnabled(boolean enabled) {
        this.swipeEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeEnabled && super.onTouchEvent(ev);
    }
}
