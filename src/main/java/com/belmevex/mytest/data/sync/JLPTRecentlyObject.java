/*
 * Describes one recent JLPT test entry: level, name, pass flag, history id, correct and total
 * counts, a string id, a title position and a new-test flag. The constructor sets all nine fields,
 * and the setters can replace any of them afterwards. No check relates correct to total.
 */
package com.belmevex.mytest.data.sync;

public class JLPTRecentlyObject {
    private int id_history, correct, total;
    /**
     * Only level is boxed, so it may be null, and unboxing getLevel() without a check can throw
     * NullPointerException.
     */
    private Integer level;
    private String id_jlpt, name;
    /**
     * These fields keep the is prefix in their names, but their accessors are
     * isNewTest()/setNewTest() and isPass()/setPass().
     */
    private boolean isNewTest, isPass;
    private int title_pos;

    /**
     * Takes nine positional arguments of mixed types. The three ints id_history, correct and total
     * sit side by side, so swapping any two of them compiles without error.
     */
    public JLPTRecentlyObject(Integer level, String name, boolean isPass, int id_history, int correct, int total,
                              String id_jlpt, int title_pos, boolean isNewTest) {
        super();
        this.level = level;
        this.name = name;
        this.isPass = isPass;
        this.id_history = id_history;
        this.correct = correct;
        this.total = total;
        this.id_jlpt = id_jlpt;
        this.title_pos = title_pos;
        this.isNewTest = isNewTest;
    }

    /**
     * Nothing keeps correct at most total. A caller computing correct * 100 / total must handle
     * total of 0, since int division by zero throws ArithmeticException.
     */
    public int getCorrect() {
        return correct;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public int getIdHistory() {
        return id_history;
    }

    public void setIdHistory(int id_history) {
        this.id_history = id_history;
    }

    public String getIdJlpt() {
        return id_jlpt;
    }

    public void setIdJlpt(String id_jlpt) {
        this.id_jlpt = id_jlpt;
    }

    public Integer getLevel() {
        return level;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTitlePos() {
        return title_pos;
    }

    public void setTitlePos(int title_pos) {
        this.title_pos = title_pos;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean isNewTest() {
        return isNewTest;
    }

    public void setNewTest(boolean isNewTest) {
        this.isNewTest = isNewTest;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean isPass) {
        this.isPass = isPass;
    }
}
