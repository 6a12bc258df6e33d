/*
 * Mutable unit entry whose constructor fixes title, type and tag. Score, total question count and
 * the extend flag start at 0, 0 and false, and only their setters change them.
 */
package com.belmevex.mytest.data.lesson_heyj;

public class UnitObject {

    private String title;
    /**
     * The only constructor always assigns type, so this 0 is never seen once construction
     * finishes.
     */
    private int type = 0;
    private String tag;
    private int score;
    private int totalQues;
    /**
     * Every new instance starts collapsed (false); only setExtend changes it.
     */
    private boolean isExtend = false;

    public UnitObject(String title, int type, String tag) {
        this.title = title;
        this.type = type;
        this.tag = tag;
    }

    public int getScore() {
        return score;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public int getTotalQues() {
        return totalQues;
    }

    public int getType() {
        return type;
    }

    public boolean isExtend() {
        return isExtend;
    }

    public void setExtend(boolean extend) {
        isExtend = extend;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalQues(int totalQues) {
        this.totalQues = totalQues;
    }

    public void setType(int type) {
        this.type = type;
    }

}
