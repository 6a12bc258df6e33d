/*
 * Mutable holder for one example entry: a word with its phonetic form, a short meaning and an
 * optional han value. Each is kept as a plain string and is read or replaced through getters and
 * setters with no validation.
 */
package com.belmevex.mytest.data;

public class ExamplesReading {
    private String word;
    private String phonetic;
    private String short_mean;
    private String han;

    public ExamplesReading(String word, String phonetic, String short_mean, String han) {
        this.word = word;
        this.phonetic = phonetic;
        this.short_mean = short_mean;
        this.han = han;
    }

    public String getHan() {
        return han;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getShort_mean() {
        return short_mean;
    }

    public String getWord() {
        return word;
    }

    public void setHan(String han) {
        this.han = han;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setShort_mean(String short_mean) {
        this.short_mean = short_mean;
    }

    public void setWord(String word) {
        this.word = word;
    }

    /**
     * This three-argument form leaves han unset, so getHan returns null for entries built this
     * way.
     */
    public ExamplesReading(String word, String phonetic, String short_mean) {
        this.word = word;
        this.phonetic = phonetic;
        this.short_mean = short_mean;
    }
}
