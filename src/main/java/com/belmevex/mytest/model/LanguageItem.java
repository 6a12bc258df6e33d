/*
 * Wraps a string array of language details and a position. getCode, getName and getFlag read fixed
 * indexes 0, 1 and 4 of that array.
 */
package com.belmevex.mytest.model;

public class LanguageItem {
    private String[] languagesInformation;
    private int position;

    public LanguageItem(String[] languagesInformation, int position) {
        this.languagesInformation = languagesInformation;
        this.position = position;
    }

    /**
     * Leaves the array null, so the indexed getters throw NullPointerException until
     * setLanguagesInformation runs. An array shorter than five makes getFlag throw
     * ArrayIndexOutOfBoundsException.
     */
    public LanguageItem() {
    }

    public String getCode() {
        return this.languagesInformation[0];
    }

    public String getName() {
        return this.languagesInformation[1];
    }

    public String getFlag() {
        return this.languagesInformation[4];
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String[] getLanguagesInformation() {
        return this.languagesInformation;
    }

    public void setLanguagesInformation(String[] languagesInformation) {
        this.languagesInformation = languagesInformation;
    }
}
