package com.belmevex.mytest.data.word;

/**
 * A word as it stands in the text (name) and the word it is read as or conjugated from (word).
 */
public class VerbObj {
    private String name;
    private String word;

    public VerbObj(String name, String word) {
        this.name = name;
        this.word = word;
    }

    public String getName() {
        return name;
    }

    public String getWord() {
        return word;
    }
}
