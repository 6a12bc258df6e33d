/*
 * Immutable record of one evaluation result: correct and total answer counts, a summed score, and
 * the answers kept as one string, all set once in the constructor and only read back through
 * getters.
 */
package com.belmevex.mytest.model.route;

public class HistoryEvaluate {
    private final int countCorrect, countTotal, sum_score;
    private final String answerObjects;

    public HistoryEvaluate(int countCorrect, int countTotal, int sum_score, String answerObjects) {
        this.countCorrect = countCorrect;
        this.countTotal = countTotal;
        this.sum_score = sum_score;
        this.answerObjects = answerObjects;
    }

    public String getAnswerObjects() {
        return answerObjects;
    }

    public int getCountCorrect() {
        return countCorrect;
    }

    public int getCountTotal() {
        return countTotal;
    }

    public int getSum_score() {
        return sum_score;
    }
}
