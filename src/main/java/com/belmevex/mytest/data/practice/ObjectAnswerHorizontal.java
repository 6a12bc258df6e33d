/*
 * Holds one answer row for practice: a title, its option strings, an int correct value, the user's
 * choice, a show-answer flag and an index into the content. Only the user's choice can change
 * after construction, through setYourChoose, so a selection updates this object in place.
 */
package com.belmevex.mytest.data.practice;

import java.util.ArrayList;

public class ObjectAnswerHorizontal {
    private String title;
    private ArrayList<String> listContent;
    private int correct;
    private int yourChoose;
    private boolean isShowAnswer;
    private int indexContent;

    public ObjectAnswerHorizontal(String title, ArrayList<String> listContent, int correct, int yourChoose, boolean isShowAnswer, int indexContent) {
        this.title = title;
        // The list is stored as given, not copied, so later edits the caller makes to it show
        // through getListContent.
        this.listContent = listContent;
        this.correct = correct;
        this.yourChoose = yourChoose;
        this.isShowAnswer = isShowAnswer;
        this.indexContent = indexContent;
    }

    public int getIndexContent() {
        return indexContent;
    }

    public ArrayList<String> getListContent() {
        return listContent;
    }

    public String getTitle() {
        return title;
    }

    public int getCorrect() {
        return correct;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setYourChoose(int yourChoose) {
        this.yourChoose = yourChoose;
    }

    public int getYourChoose() {
        return yourChoose;
    }
}
