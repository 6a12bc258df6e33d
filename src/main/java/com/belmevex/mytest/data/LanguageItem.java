/*
 * Wraps an array of language information strings together with a list position. The accessors read
 * fixed slots: index 0 as the code, 1 as the name and 4 as the flag, so getFlag needs at least
 * five entries. The no-arg constructor leaves the array null, so getCode, getName and getFlag
 * throw until setLanguagesInformation is called.
 */
package com.belmevex.mytest.data;

public class LanguageItem {
    private String[] languagesInformation;
    private int position;

    public LanguageItem(String[] languagesInformation, int position) {
        this.languagesInformation = languagesInformation;
        this.position = position;
    }

    public String getCode() {
        return languagesInformation[0];
    }

    public String getFlag() {
        return languagesInformation[4];
    }

    public String[] getLanguagesInformation() {
        return languagesInformation;
    }

    public String getName() {
        return languagesInformation[1];
    }

    public int getPosition() {
        return position;
    }

    public void setLanguagesInformation(String[] languagesInformation) {
        this.languagesInformation = languagesInformation;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LanguageItem() {
    }
}
