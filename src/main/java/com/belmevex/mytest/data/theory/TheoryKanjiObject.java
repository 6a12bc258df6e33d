/*
 * Holds one kanji entry: the character, its on and kun readings, meaning, level, stroke count and
 * text fields for image, detail, frequency, components and examples, all kept as given with no
 * parsing. Every field has a getter and a setter, and the constructor sets all of them except
 * note, which stays null until setNote is called.
 */
package com.belmevex.mytest.data.theory;

public class TheoryKanjiObject {
    private String img, kanji, on, kun, mean, detail, freq, comp, compDetail, examples, note;
    private int id, level, stroke_count;

    /**
     * Argument order differs from field order: mean and level come before on and kun, and
     * stroke_count sits between comp and compDetail, so positional calls must follow this
     * signature exactly.
     */
    public TheoryKanjiObject(int id, String kanji, String mean, int level, String on, String kun, String img, String detail, String freq, String comp, int stroke_count, String compDetail, String examples) {
        this.id = id;
        this.kanji = kanji;
        this.mean = mean;
        this.level = level;
        this.on = on;
        this.kun = kun;
        this.img = img;
        this.detail = detail;
        this.freq = freq;
        this.comp = comp;
        this.stroke_count = stroke_count;
        this.compDetail = compDetail;
        this.examples = examples;
    }

    public String getComp() {
        return comp;
    }

    public String getCompDetail() {
        return compDetail;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * Returns the raw examples string; unlike the grammar object's getters, nothing here parses
     * it.
     */
    public String getExamples() {
        return examples;
    }

    public String getFreq() {
        return freq;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getKanji() {
        return kanji;
    }

    public String getKun() {
        return kun;
    }

    public int getLevel() {
        return level;
    }

    public String getMean() {
        return mean;
    }

    public String getNote() {
        return note;
    }

    public String getOn() {
        return on;
    }

    public int getStrokeCount() {
        return stroke_count;
    }

    public void setComp(String comp) {
        this.comp = comp;
    }

    public void setCompDetail(String compDetail) {
        this.compDetail = compDetail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setExamples(String examples) {
        this.examples = examples;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKanji(String kanji) {
        this.kanji = kanji;
    }

    public void setKun(String kun) {
        this.kun = kun;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    /**
     * The only way note gets a value, since the constructor omits it.
     */
    public void setNote(String note) {
        this.note = note;
    }

    public void setOn(String on) {
        this.on = on;
    }

    public void setStrokeCount(int stroke_count) {
        this.stroke_count = stroke_count;
    }
}
