/*
 * Holds one int, highestScoreRate, read and written through a plain getter and setter pair.
 */
package com.belmevex.mytest.data.other;

public class ObjectResponseRoute {
    private int highestScoreRate;

    public int getHighestScoreRate() {
        return highestScoreRate;
    }

    public void setHighestScoreRate(int highestScoreRate) {
        this.highestScoreRate = highestScoreRate;
    }
}
