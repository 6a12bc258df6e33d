package com.belmevex.mytest.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The ViewPager that question screens build in code (new Custom2ViewPager(context)) or name in
 * their layouts; it adds nothing to ViewPager.
 */
public class Custom2ViewPager extends ViewPager {
    public Custom2ViewPager(Context context) {
        super(context);
    }

    public Custom2ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
