/*
 * Mutable pair of a word string and an svg string: the constructor sets both, and each can be
 * replaced later through its own setter.
 */
package com.belmevex.mytest.data.lesson_heyj;

public class StrokeObject {

    private String word;
    private String svg;

    public StrokeObject(String word, String svg) {
        this.word = word;
        this.svg = svg;
    }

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

}
