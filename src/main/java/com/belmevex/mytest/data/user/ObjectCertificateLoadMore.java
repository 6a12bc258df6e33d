/*
 * Pairs an integer view type with a string payload, both set at construction and replaceable
 * through setters; the class attaches no meaning to either value.
 */
package com.belmevex.mytest.data.user;

public class ObjectCertificateLoadMore {
    private int typeView;
    private String data;

    public ObjectCertificateLoadMore(int typeView, String data) {
        this.typeView = typeView;
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getTypeView() {
        return typeView;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setTypeView(int typeView) {
        this.typeView = typeView;
    }
}
