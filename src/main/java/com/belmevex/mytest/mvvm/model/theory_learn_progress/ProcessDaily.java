/*
 * Pairs a daily total with its date string; both fields are package-private and have getters but
 * no setters.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

public class ProcessDaily {
    int total;
    String date;
    public ProcessDaily(int total, String date) {
        this.total = total;
        this.date = date;
    }

    public String getDate() {
        return date;
    }

    public int getTotal() {
        return total;
    }
}
