/*
 * Holds one vocabulary entry: the word in value, its mean and phonetic text, a sentence in three
 * forms (sentence, sentence_ro, sentence_hira), an id_video with start_time and end_time, and an
 * example_sentence with example_mean. It is a plain mutable holder in which every field has a
 * getter and a setter that store and return it unchanged, with no validation or conversion.
 */
package com.belmevex.mytest.model.word;

public class VocabItem {
    private String value;
    private String mean;
    private String phonetic;
    private String id_video;
    private String sentence;
    private String sentence_ro;
    private String sentence_hira;
    /**
     * start_time and end_time are stored exactly as given; nothing here checks their order or
     * sign, and both stay 0 when the one-argument constructor is used.
     */
    private int start_time;
    private int end_time;

    /**
     * Neither constructor sets the two example fields; they stay null until setExampleSentence and
     * setExampleMean are called.
     */
    private String example_sentence;
    private String example_mean;

    /**
     * Sets only value; every other String stays null and both times stay 0, so readers of an item
     * built this way must handle null fields.
     */
    public VocabItem(String value) {
        this.value = value;
    }

    /**
     * Stores every field except example_sentence and example_mean, which remain null.
     */
    public VocabItem(String value, String mean, String phonetic, String id_video, String sentence, String sentence_ro, String sentence_hira, int start_time, int end_time) {
        this.value = value;
        this.mean = mean;
        this.phonetic = phonetic;
        this.id_video = id_video;
        this.sentence = sentence;
        this.sentence_ro = sentence_ro;
        this.sentence_hira = sentence_hira;
        this.start_time = start_time;
        this.end_time = end_time;


    }

    public int getEndTime() {
        return end_time;
    }

    public String getExampleMean() {
        return example_mean;
    }

    public String getExampleSentence() {
        return example_sentence;
    }

    public String getIdVideo() {
        return id_video;
    }

    public String getMean() {
        return mean;
    }

    public String getPhonetic() {
        return phonetic;
    }

    public String getSentence() {
        return sentence;
    }

    public String getSentenceHira() {
        return sentence_hira;
    }

    public String getSentenceRo() {
        return sentence_ro;
    }

    public int getStartTime() {
        return start_time;
    }

    public String getValue() {
        return value;
    }


    public void setEndTime(int end_time) {
        this.end_time = end_time;
    }

    public void setExampleMean(String example_mean) {
        this.example_mean = example_mean;
    }

    public void setExampleSentence(String example_sentence) {
        this.example_sentence = example_sentence;
    }

    public void setIdVideo(String id_video) {
        this.id_video = id_video;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public void setPhonetic(String phonetic) {
        this.phonetic = phonetic;
    }

    public void setSentence(String sentence) {
        this.sentence = sentence;
    }

    public void setSentenceHira(String sentence_hira) {
        this.sentence_hira = sentence_hira;
    }

    public void setSentenceRo(String sentence_ro) {
        this.sentence_ro = sentence_ro;
    }

    public void setStartTime(int start_time) {
        this.start_time = start_time;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
