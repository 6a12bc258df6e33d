/*
 * Records, for one kind, how many answers were correct out of a total, with both counts as plain
 * ints set through the constructor or setters.
 */
package com.belmevex.mytest.data;

public class ResultJSONObject {
    private String kind;
    /**
     * Nothing keeps correct at or below total; a ratio such as 7 of 10 is left to the caller, and
     * a total of 0 needs a guard before dividing.
     */
    private int correct;
    private int total;

    public ResultJSONObject(String kind, int correct, int total) {
        this.kind = kind;
        this.correct = correct;
        this.total = total;
    }

    public int getCorrect() {
        return correct;
    }

    public String getKind() {
        return kind;
    }

    public int getTotal() {
        return total;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
