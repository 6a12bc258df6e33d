/*
 * Mutable holder pairing an int id with a list of Integer values; the list is kept by reference,
 * so changes through either side show in both.
 */
package com.belmevex.mytest.model.sync;

import java.util.List;

public class JLPTRecentlyChooseObject {
    private int id;
    private List<Integer> chooseList;

    public JLPTRecentlyChooseObject(int id, List<Integer> chooseList) {
        this.id = id;
        this.chooseList = chooseList;
    }

    public List<Integer> getChooseList() {
        return chooseList;
    }

    public int getId() {
        return id;
    }

    public void setChooseList(List<Integer> chooseList) {
        this.chooseList = chooseList;
    }

    public void setId(int id) {
        this.id = id;
    }
}
