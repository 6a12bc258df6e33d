/*
 * Holder for one grammar example whose idExample is set only by the constructor and has no setter,
 * while value, hira and mean can each be replaced later.
 */
package com.belmevex.mytest.data.grammar;

public class ExampleGrammarObject {
    private int idExample;
    private String value;
    private String hira;
    private String mean;

    /**
     * Strings are stored as passed, nulls included.
     */
    public ExampleGrammarObject(int idExample, String value, String hira, String mean) {
        this.idExample = idExample;
        this.value = value;
        this.hira = hira;
        this.mean = mean;
    }

    public String getHira() {
        return hira;
    }

    public int getIdExample() {
        return idExample;
    }

    public String getMean() {
        return mean;
    }

    public String getValue() {
        return value;
    }

    public void setHira(String hira) {
        this.hira = hira;
    }

    public void setMean(String mean) {
        this.mean = mean;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
