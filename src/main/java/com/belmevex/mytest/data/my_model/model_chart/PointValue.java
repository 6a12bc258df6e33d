package com.belmevex.mytest.data.my_model.model_chart;

/**
 * One chart point in value units.
 */
public class PointValue {
    public float x;
    public float y;
    // Text shown instead of the y value; null shows the number.
    public char[] label;

    public PointValue(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return x;
    }

    public final float getY() {
        return y;
    }

    public char[] getLabelAsChars() {
        return label;
    }
}
