/*
 * Holds the update for one question: its id, counts of true and false, and the list of chosen
 * answer values. The constructor builds it in one step. Id and counts can be overwritten later,
 * while the choice list has a getter but no setter.
 */
package com.belmevex.mytest.data.route;

import java.util.ArrayList;

public class QuestionUpdateRoute {
    private int id, false_number, true_number;
    private ArrayList<Integer> yourChooseList;

    /**
     * The parameter order puts true_number before false_number, the reverse of the field
     * declaration, so swapping the two ints at a call site compiles silently. The list reference
     * is stored as given, so later changes by the caller show through getYourChooseList().
     */
    public QuestionUpdateRoute(int id, int true_number, int false_number, ArrayList<Integer> yourChooseList) {
        super();
        this.id = id;
        this.true_number = true_number;
        this.false_number = false_number;
        this.yourChooseList = yourChooseList;
    }

    public int getFalseNumber() {
        return false_number;
    }

    public void setFalseNumber(int false_number) {
        this.false_number = false_number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTrueNumber() {
        return true_number;
    }

    public void setTrueNumber(int true_number) {
        this.true_number = true_number;
    }

    public ArrayList<Integer> getYourChooseList() {
        return yourChooseList;
    }
}
