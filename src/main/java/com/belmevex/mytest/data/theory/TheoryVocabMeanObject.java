/*
 * Holds one meaning of a word: its kind, the meaning text and a list of example strings; the
 * no-argument constructor leaves all three null until the setters fill them.
 */
package com.belmevex.mytest.data.theory;

import java.util.ArrayList;

public class TheoryVocabMeanObject {

    private String kind, mean;
    private ArrayList<String> examples;

    public TheoryVocabMeanObject() {
        examples = null;
    }

    public ArrayList<String> getExamples() {
        return examples;
    }

    public String getKind() {
        return kind;
    }

    public String getMean() {
        return mean;
    }

    public void setExamples(ArrayList<String> examples) {
        this.examples = examples;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }
}
