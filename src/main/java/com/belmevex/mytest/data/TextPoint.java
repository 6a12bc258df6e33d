package com.belmevex.mytest.data;

/**
 * One point of a stroke, in view coordinates. The stroke views scale it in place through the
 * setters.
 */
public class TextPoint {
    private float x;
    private float y;

    public TextPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }
}
