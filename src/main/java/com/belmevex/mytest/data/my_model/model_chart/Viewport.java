package com.belmevex.mytest.data.my_model.model_chart;

/**
 * A rectangle in chart value units. top is the highest y value and bottom the lowest, so height()
 * is top - bottom.
 */
public class Viewport {
    public float left;
    public float top;
    public float right;
    public float bottom;

    public Viewport() {
    }

    public final void set(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final void set(Viewport src) {
        set(src.left, src.top, src.right, src.bottom);
    }

    public final float width() {
        return right - left;
    }

    public final float height() {
        return top - bottom;
    }
}
