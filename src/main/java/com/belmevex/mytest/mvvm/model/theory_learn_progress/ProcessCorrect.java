/*
 * Mutable triple of type, level and total, all ints set by the constructor and replaceable through
 * setters; with no serialized-name annotations, Gson would match the JSON keys type, level and
 * total by field name.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

public class ProcessCorrect {
    private int type;
    private int level;
    private int total;
    public ProcessCorrect(int type, int level, int total) {
        this.type = type;
        this.level = level;
        this.total = total;
    }

    public int getLevel() {
        return level;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setType(int type) {
        this.type = type;
    }
}
