/*
 * Stores one word and its JSON text; package-private fields and the no-argument constructor let
 * WordJSONItem_Table create instances and fill them directly.
 */
package com.belmevex.mytest.data;

public class WordJSONItem {
    String word;

    String dataJson;

    public String getDataJson() {
        return dataJson;
    }

    public String getWord() {
        return word;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public WordJSONItem() {
    }

    public WordJSONItem(String word, String dataJson) {
        this.word = word;
        this.dataJson = dataJson;
    }
}
