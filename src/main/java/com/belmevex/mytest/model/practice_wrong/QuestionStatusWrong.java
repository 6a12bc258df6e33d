/*
 * Records tallies for one question: its id, a level, a kind string and the sq_correct and
 * sq_incorrect counters. The constructor sets all five values and each has a setter, so callers
 * can update counters in place instead of rebuilding the object.
 */
package com.belmevex.mytest.model.practice_wrong;

public class QuestionStatusWrong {

    private int question_id;
    private int level;
    private String kind;
    /**
     * Plain int counters with no bounds or overflow checks. The setters accept any value,
     * including negative ones.
     */
    private int sq_correct;
    private int sq_incorrect;

    public QuestionStatusWrong(int question_id, int level, String kind, int sq_correct, int sq_incorrect) {
        this.question_id = question_id;
        this.level = level;
        this.kind = kind;
        this.sq_correct = sq_correct;
        this.sq_incorrect = sq_incorrect;
    }

    public String getKind() {
        return kind;
    }

    public int getLevel() {
        return level;
    }

    public int getQuestion_id() {
        return question_id;
    }

    public int getSq_correct() {
        return sq_correct;
    }

    public int getSq_incorrect() {
        return sq_incorrect;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setQuestion_id(int question_id) {
        this.question_id = question_id;
    }

    public void setSq_correct(int sq_correct) {
        this.sq_correct = sq_correct;
    }

    public void setSq_incorrect(int sq_incorrect) {
        this.sq_incorrect = sq_incorrect;
    }
}
