package com.belmevex.mytest.model.sync;

import java.util.List;

public class JLPTRecentlySyncJSONObject {
    private List<JLPTRecentlyChooseObject> jlptChooseList;

    /**
     * The caller's list itself is kept, and a null or empty list is stored unchanged.
     */
    public JLPTRecentlySyncJSONObject(List<JLPTRecentlyChooseObject> jlptChooseList) {
        this.jlptChooseList = jlptChooseList;
    }

    public List<JLPTRecentlyChooseObject> getJlptChooseList() {
        return jlptChooseList;
    }

    public void setJlptChooseList(List<JLPTRecentlyChooseObject> jlptChooseList) {
        this.jlptChooseList = jlptChooseList;
    }
}
