/*
 * Title and content pair with an answer count. The count starts at 0 and changes only through its
 * setter.
 */
package com.belmevex.mytest.data.my_model.model;

public class TitleExplain {
    private String title;
    private String content;
    /**
     * Not set by the constructor, so every new instance starts at 0.
     */
    private int numberAnswerOfContent = 0;


    public TitleExplain(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public int getNumberAnswerOfContent() {
        return numberAnswerOfContent;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;

    }

    public void setNumberAnswerOfContent(int numberAnswerOfContent) {
        this.numberAnswerOfContent = numberAnswerOfContent;

    }

    public void setTitle(String title) {
        this.title = title;
    }
}
