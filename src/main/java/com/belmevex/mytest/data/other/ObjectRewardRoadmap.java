/*
 * Holds the fixed type, top score and target day of one roadmap reward, all set once through the
 * constructor. It also holds a nextKind string that stays null until setNextKind is called.
 */
package com.belmevex.mytest.data.other;

public class ObjectRewardRoadmap {
    private final int type;
    private final int topScore;
    private final int targetDay;
    private String nextKind;

    public ObjectRewardRoadmap(int type, int topScore, int targetDay) {
        this.type = type;
        this.topScore = topScore;
        this.targetDay = targetDay;
    }

    public String getNextKind() {
        return nextKind;
    }

    public int getTargetDay() {
        return targetDay;
    }

    public int getTopScore() {
        return topScore;
    }

    public int getType() {
        return type;
    }

    public void setNextKind(String nextKind) {
        this.nextKind = nextKind;
    }
}
