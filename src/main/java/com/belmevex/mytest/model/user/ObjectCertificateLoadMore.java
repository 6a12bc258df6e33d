/*
 * Pairs an integer view type with a data string; both are set by the constructor and can be read
 * or replaced without checks.
 */
package com.belmevex.mytest.model.user;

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
