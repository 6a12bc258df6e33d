/*
 * Pairs a list of JlptDB records with a boxed total count. The no-arg constructor leaves both
 * null, and nothing ties total to the size of the list.
 */
package com.belmevex.mytest.data;

import com.belmevex.mytest.data.my_model.model.JlptDB;

import java.util.List;

public class ListJLPTJSONObject {
    private List<JlptDB> data;
    private Integer total;

    public ListJLPTJSONObject(List<JlptDB> data, Integer total) {
        this.data = data;
        this.total = total;
    }

    public List<JlptDB> getData() {
        return data;
    }

    public Integer getTotal() {
        return total;
    }

    public void setData(List<JlptDB> data) {
        this.data = data;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public ListJLPTJSONObject() {
    }
}
