/*
 * Mutable chart point holding a position, a day and a float exp value; the constructor sets all
 * three, and the setters let callers move the point afterwards.
 */
package com.belmevex.mytest.data;

public class ChartNode {
    private int pos;
    private int day;
    private float exp;

    public ChartNode(int pos, int day, float exp) {
        this.pos = pos;
        this.day = day;
        this.exp = exp;
    }

    public int getDay() {
        return day;
    }

    public float getExp() {
        return exp;
    }

    public int getPos() {
        return pos;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setExp(float exp) {
        this.exp = exp;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
