package com.belmevex.mytest.mvvm.model;

/**
 * One test-taking strategy of the test-result tips: a title and its text, shown in the same rows
 * as a Knowledge card.
 */
public class Strategy extends Knowledge {
    public Strategy(String title, String content) {
        super(title, content);
    }
}
