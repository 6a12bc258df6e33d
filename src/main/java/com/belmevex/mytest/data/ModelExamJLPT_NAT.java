package com.belmevex.mytest.data;

import android.graphics.drawable.Drawable;

/**
 * One row of the exam list: its type (-1 for a title row), icon and title.
 */
public class ModelExamJLPT_NAT {
    private final int type;
    private final Drawable drawable;
    private final String title;

    public ModelExamJLPT_NAT(int type, Drawable drawable, String title) {
        this.type = type;
        this.drawable = drawable;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public String getTitle() {
        return title;
    }
}
