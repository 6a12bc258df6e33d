/*
 * Pairs a word with an SVG string, set through the constructor or setters and returned unchanged;
 * with no no-argument constructor, each creation in code must supply both values.
 */
package com.belmevex.mytest.data;

public class StrokeObject {
    private String word;
    private String svg;

    public String getSvg() {
        return svg;
    }

    public String getWord() {
        return word;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public StrokeObject(String word, String svg) {
        this.word = word;
        this.svg = svg;
    }
}
