/*
 * Mutable holder for a status code and a list of Result entries, with two static nested classes,
 * CompDetail and Example, that a Result keeps in lists. Data moves only through getters and
 * setters: nothing is computed, validated or copied. Each getter returns the stored reference, and
 * unset fields read as null, or as false for showAdmod.
 */
package com.belmevex.mytest.data.word;

import java.util.ArrayList;

public class KanjiJSONObject {
    private ArrayList<Result> results;
    private int status;

    public ArrayList<Result> getResults() {
        return results;
    }

    public void setResults(ArrayList<Result> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static, so it can be created without an enclosing KanjiJSONObject; it holds two strings, h
     * and w, with plain accessors.
     */
    public static class CompDetail {

        private String h;
        private String w;

        public String getH() {
            return h;
        }

        public String getW() {
            return w;
        }

        public void setH(String h) {
            this.h = h;
        }

        public void setW(String w) {
            this.w = w;
        }

    }

    /**
     * Static like CompDetail; it holds four strings, h, m, p and w, each with a plain getter and
     * setter.
     */
    public static class Example {

        private String h;
        private String m;
        private String p;
        private String w;

        public String getH() {
            return h;
        }

        public String getM() {
            return m;
        }

        public String getP() {
            return p;
        }

        public String getW() {
            return w;
        }

        public void setH(String h) {
            this.h = h;
        }

        public void setM(String m) {
            this.m = m;
        }

        public void setP(String p) {
            this.p = p;
        }

        public void setW(String w) {
            this.w = w;
        }

    }

    public static class Result {

        private String comp;
        /**
         * Both lists start null, not empty, and stay null unless setCompDetail or setExamples
         * runs, so loops over getCompDetail or getExamples must check for null first.
         */
        private ArrayList<CompDetail> compDetail = null;
        private String detail;
        private ArrayList<Example> examples = null;
        /**
         * freq, level and stroke_count are kept as Strings, so numeric use needs a parse, and
         * sorting them as text misorders numbers: "10" comes before "9".
         */
        private String freq;
        private String img;
        private String kanji;
        private String kun;
        private String level;
        private String mean;
        private String on;
        /**
         * Public, yet it also has getShowAdmod and setShowAdmod, so code may write it directly; it
         * defaults to false and is the only boolean in Result.
         */
        public boolean showAdmod = false;
        /**
         * The field is named stroke_count while its accessors are getStrokeCount and
         * setStrokeCount; anything that maps by field name sees stroke_count.
         */
        private String stroke_count;

        public String getComp() {
            return comp;
        }

        public ArrayList<CompDetail> getCompDetail() {
            return compDetail;
        }

        public String getDetail() {
            return detail;
        }

        public ArrayList<Example> getExamples() {
            return examples;
        }

        public String getFreq() {
            return freq;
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

        public String getLevel() {
            return level;
        }

        public String getMean() {
            return mean;
        }

        public String getOn() {
            return on;
        }

        public boolean getShowAdmod() {
            return showAdmod;
        }

        public String getStrokeCount() {
            return stroke_count;
        }

        public void setComp(String comp) {
            this.comp = comp;
        }

        public void setCompDetail(ArrayList<CompDetail> compDetail) {
            this.compDetail = compDetail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public void setExamples(ArrayList<Example> examples) {
            this.examples = examples;
        }

        public void setFreq(String freq) {
            this.freq = freq;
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

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public void setOn(String on) {
            this.on = on;
        }

        public void setShowAdmod(boolean showAdmod) {
            this.showAdmod = showAdmod;
        }

        public void setStrokeCount(String stroke_count) {
            this.stroke_count = stroke_count;
        }

    }
}
