package com.belmevex.mytest.mvvm.model;

/**
 * One test-taking strategy of the test-result tips: a title and its text.
 */
public class Strategy {
    private final String title;
    private final String content;

    public Strategy(String title, String content) {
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
