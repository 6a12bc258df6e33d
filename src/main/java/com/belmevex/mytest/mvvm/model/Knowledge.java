package com.belmevex.mytest.mvvm.model;

/**
 * One knowledge card of the test-result tips: a title and its text.
 */
public class Knowledge {
    private final String title;
    private final String content;

    public Knowledge(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
