// Stand-in for ScaleViewPager (com.jinqiu.view.scaleviewpager, served by no registry here), with
// only the members the app calls: a ViewPager that shows the neighbour pages at its edges (cover
// width, in dp) and scales pages from minScale at the sides to maxScale in the centre.
package com.jinqiu.view.scaleviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ScaleViewPager extends ViewPager {
    private float minScale = 0.85f;
    private float maxScale = 1f;

    public ScaleViewPager(Context context) {
        this(context, null);
    }

    public ScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipToPadding(false);
        setPageTransformer(false, this::transformPage);
    }

    /** How much of the neighbour pages shows at each edge, in dp. */
    public void setCoverWidth(float coverWidthDp) {
        int px = (int) (coverWidthDp * getResources().getDisplayMetrics().density);
        setPadding(px, getPaddingTop(), px, getPaddingBottom());
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    private void transformPage(View page, float position) {
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        float offset = width > 0 ? (float) getPaddingLeft() / width : 0f;
        float distance = Math.min(1f, Math.abs(position - offset));
        float scale = maxScale - (maxScale - minScale) * distance;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
