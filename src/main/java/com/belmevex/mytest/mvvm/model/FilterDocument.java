package com.belmevex.mytest.mvvm.model;

/**
 * One entry of the document filter menu: its label and icon.
 */
public class FilterDocument {
    private final String title;
    private final int img;

    public FilterDocument(String title, int img) {
        this.title = title;
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }
}
