/*
 * Pairs a content string with its phonetic string; both are set by the constructor and can be
 * replaced through setters, and neither is checked, so either may be null.
 */
package com.belmevex.mytest.data.dict;

public class MaziiTrend {
    private String content, phonetic;

    public MaziiTrend(String content, String phonetic) {
        this.content = content;
        this.phonetic = phonetic;
    }

    public String getContent() {
        return content;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }
}
