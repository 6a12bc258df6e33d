/*
 * Holds a type, a top score and a target day that are fixed at construction, plus a nextKind
 * string that is set later. nextKind is null until setNextKind is called, so readers must allow
 * for that.
 */
package com.belmevex.mytest.model.other;

public class ObjectRewardRoadmap {
    private int type, topScore, targetDay;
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
