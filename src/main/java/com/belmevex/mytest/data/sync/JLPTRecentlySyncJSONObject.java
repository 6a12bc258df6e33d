/*
 * Wraps a list of JLPTRecentlyChooseObject entries, each a question id with its choices, as the
 * payload that JLPTRecentlySyncLaterObject carries.
 */
package com.belmevex.mytest.data.sync;

import java.util.List;

public class JLPTRecentlySyncJSONObject {
    private List<JLPTRecentlyChooseObject> jlptChooseList;

    /**
     * The list is kept as passed: it may be null or empty, and nothing checks for repeated ids.
     */
    public JLPTRecentlySyncJSONObject(List<JLPTRecentlyChooseObject> jlptChooseList) {
        super();
        this.jlptChooseList = jlptChooseList;
    }

    /**
     * @return
     * The jlptChooseList
     */
    public List<JLPTRecentlyChooseObject> getJlptChooseList() {
        return jlptChooseList;
    }

    /**
     * @param jlptChooseList
     * The jlptChooseList
     */
    public void setJlptChooseList(List<JLPTRecentlyChooseObject> jlptChooseList) {
        this.jlptChooseList = jlptChooseList;
    }
}
