// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, JitPack only, served by no registry
// here): a small working radar chart with only the members the app calls. ViewPortHandler: the chart's content
// area inside its offsets.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF content = new RectF();
    private float width;
    private float height;

    public void setChartDimens(float width, float height, float offset) {
        this.width = width;
        this.height = height;
        content.set(offset, offset, width - offset, height - offset);
    }

    public RectF getContentRect() {
        return content;
    }

    public float getChartWidth() {
        return width;
    }

    public float getChartHeight() {
        return height;
    }
}
