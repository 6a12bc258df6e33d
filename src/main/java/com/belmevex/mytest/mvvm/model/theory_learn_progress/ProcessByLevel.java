/*
 * Holds a list of per-type, per-level totals, reachable only through its getter and setter.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

import java.util.List;

public class ProcessByLevel {
    private List<ProcessCorrect> data;

    public List<ProcessCorrect> getData() {
        return data;
    }

    public void setData(List<ProcessCorrect> data) {
        this.data = data;
    }
}
