/*
 * Pairs a word with its stroke drawing as an SVG string. Both are set in the constructor and can
 * be replaced through setters.
 */
package com.belmevex.mytest.model;

public class StrokeObject {
    private String word;
    private String svg;

    public StrokeObject(String word, String svg){
        this.word = word;
        this.svg = svg;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setSvg(String svg) {
        this.svg = svg;
    }

    public String getSvg() {
        return svg;
    }
}
