/*
 * Carries one integer, highestScoreRate, with plain get and set access. It reads 0 until set.
 */
package com.belmevex.mytest.model.other;

public class ObjectResponseRoute {
    private int highestScoreRate;

    public int getHighestScoreRate() {
        return highestScoreRate;
    }

    public void setHighestScoreRate(int highestScoreRate) {
        this.highestScoreRate = highestScoreRate;
    }
}
