/*
 * Holds one lesson row for display: a title, an int res value and a percentage result, plus a
 * separate pass flag.
 */
package com.belmevex.mytest.data.theory;

public class LessonVocabObject {
    String title;
    int res, percentResult;
    /**
     * The constructor does not set it, so it starts false until setPass is called; nothing here
     * derives it from percentResult.
     */
    private boolean isPass;

    public LessonVocabObject(String title, int res, int percentResult) {
        this.title = title;
        this.res = res;
        this.percentResult = percentResult;
    }

    public int getPercentResult() {
        return percentResult;
    }

    public int getRes() {
        return res;
    }

    public String getTitle() {
        return title;
    }

    public boolean isPass() {
        return isPass;
    }

    public void setPass(boolean pass) {
        isPass = pass;
    }

    public void setPercentResult(int percentResult) {
        this.percentResult = percentResult;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
