package com.belmevex.mytest.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ViewPager that question screens build in code (new Custom2ViewPager(context)) or name in
 * their layouts: a CustomViewPager whose callers name the switch setSwipeEnabled.
 */
public class Custom2ViewPager extends CustomViewPager {
    public Custom2ViewPager(Context context) {
        super(context);
    }

    public Custom2ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeEnabled(boolean enabled) {
        setPagingEnabled(enabled);
    }
}
