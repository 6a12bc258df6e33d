/*
 * Plain model pairing an id with an analyzer string. The fields are package-private so the
 * generated table adapter in the same package can read and write them directly.
 */
package com.belmevex.mytest.data;

public class GrammarAnalyzerItem {

    String id;

    public String getAnalyzer() {
        return analyzer;
    }

    public String getId() {
        return id;
    }

    public void setAnalyzer(String analyzer) {
        this.analyzer = analyzer;
    }

    public void setId(String id) {
        this.id = id;
    }

    String analyzer;

    public GrammarAnalyzerItem(String id, String analyzer) {
        this.id = id;
        this.analyzer = analyzer;
    }

    public GrammarAnalyzerItem() {
    }
}
