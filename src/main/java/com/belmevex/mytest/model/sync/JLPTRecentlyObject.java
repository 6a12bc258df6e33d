/*
 * Mutable record of one result: a level, a name, a pass flag, a history id, correct and total
 * counts, an id string, a title position and a new-test flag. Each value is stored exactly as
 * given. Nothing here relates correct to total or checks any range.
 */
package com.belmevex.mytest.model.sync;

public class JLPTRecentlyObject {
    /**
     * Unlike the other numbers, level is a boxed Integer, so it alone can hold null; getLevel
     * returns it as is, and unboxing a null result into an int throws NullPointerException.
     */
    private Integer level;
    private String name;
    private boolean isPass;
    private int id_history;
    private int correct;
    private int total;
    private String id_jlpt;
    private int title_pos;
    private boolean isNewTest;

    public JLPTRecentlyObject(Integer level, String name, boolean isPass, int id_history, int correct, int total, String id_jlpt, int title_pos, boolean isNewTest) {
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

    public int getCorrect() {
        return correct;
    }

    public int getIdHistory() {
        return id_history;
    }

    public String getIdJlpt() {
        return id_jlpt;
    }

    public Integer getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public int getTitlePos() {
        return title_pos;
    }

    public int getTotal() {
        return total;
    }

    /**
     * The boolean getters keep the is prefix, while their setters drop it as setNewTest and
     * setPass, writing the isNewTest and isPass fields.
     */
    public boolean isNewTest() {
        return isNewTest;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setCorrect(int correct) {
        this.correct = correct;
    }

    public void setIdHistory(int id_history) {
        this.id_history = id_history;
    }

    public void setIdJlpt(String id_jlpt) {
        this.id_jlpt = id_jlpt;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewTest(boolean newTest) {
        isNewTest = newTest;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setTitlePos(int title_pos) {
        this.title_pos = title_pos;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
