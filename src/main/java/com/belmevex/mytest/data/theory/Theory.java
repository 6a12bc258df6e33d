/*
 * Plain holder for one word with its phonetic, meaning and han strings; having only a no-argument
 * constructor, all four fields stay null until their setters are called.
 */
package com.belmevex.mytest.data.theory;

public class Theory {
    private String word, phonetic, mean, han;

    public Theory() {
    }

    public String getHan() {
        return han;
    }

    public String getMean() {
        return mean;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getWord() {
        return word;
    }

    public void setHan(String han) {
        this.han = han;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
