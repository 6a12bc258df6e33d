package com.belmevex.mytest.data.my_model.model_write;

/**
 * One point of a handwritten ink stroke.
 */
public class PointXY {
    private float x;
    private float y;

    public PointXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
