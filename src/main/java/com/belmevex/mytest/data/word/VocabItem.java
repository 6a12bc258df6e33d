/*
 * Mutable record of one vocabulary value with its meaning, phonetic, an id_video reference, a
 * sentence in three forms, an example sentence and meaning, and a start_time/end_time pair. Two
 * constructors fill different subsets and setters cover every field, so which fields are null
 * depends on how the item was built.
 */
package com.belmevex.mytest.data.word;

public class VocabItem {

    private String value;
    private String mean;
    private String phonetic;
    private String id_video;
    private String sentence;
    private String sentence_ro;
    private String sentence_hira;
    private String example_sentence;
    private String example_mean;
    private int start_time;
    private int end_time;

    /**
     * Sets only value; every other string stays null and both times stay 0 until a setter runs.
     */
    public VocabItem(String value) {
        this.value = value;
    }

    /**
     * Fills everything except example_sentence and example_mean, which remain null unless
     * setExampleSentence and setExampleMean are called; times are stored as given, with nothing
     * here enforcing start_time <= end_time.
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
        return this.end_time;
    }

    public String getExampleMean() {
        return example_mean;
    }

    public String getExampleSentence() {
        return example_sentence;
    }

    public String getIdVideo(){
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
        return this.start_time;
    }

    public String getValue(){
        return value;
    }

    public void setEndTime(int time) {
        this.end_time = time;
    }

    /**
     * The parameter is named mean, but it writes example_mean, not the mean field that setMean
     * sets.
     */
    public void setExampleMean(String mean){
        this.example_mean = mean;
    }

    public void setExampleSentence(String sentence) {
        this.example_sentence = sentence;
    }

    public void setIdVideo(String id) {
        this.id_video = id;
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

    public void setSentenceHira(String sentence) {
        this.sentence_hira = sentence;
    }

    public void setSentenceRo(String sentence) {
        this.sentence_ro = sentence;
    }

    public void setStartTime(int time) {
        this.start_time = time;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
