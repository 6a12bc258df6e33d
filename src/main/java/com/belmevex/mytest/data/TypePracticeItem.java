package com.belmevex.mytest.data;

/**
 * One cached JSON text under its type key. Fields are package-private so TypePracticeItem_Table can read and
 * write them directly; its newInstance relies on the no-arg constructor.
 */
public class TypePracticeItem {
    String type;

    String dataJson;

    public String getDataJson() {
        return dataJson;
    }

    public String getType() {
        return type;
    }

    public void setDataJson(String dataJson) {
        this.dataJson = dataJson;
    }

    public void setType(String type) {
        this.type = type;
    }

    public TypePracticeItem() {
    }

    public TypePracticeItem(String type, String dataJson) {
        this.type = type;
        this.dataJson = dataJson;
    }
}
