/*
 * Pairs a question id with the list of chosen option values; JLPTRecentlySyncJSONObject holds a
 * list of these.
 */
package com.belmevex.mytest.data.sync;

import java.util.List;

public class JLPTRecentlyChooseObject {
    private int id;
    private List<Integer> chooseList;

    /**
     * The list is stored by reference, not copied, so later changes by the caller show through
     * getChooseList().
     */
    public JLPTRecentlyChooseObject(int id, List<Integer> chooseList) {
        super();
        this.id = id;
        this.chooseList = chooseList;
    }

    /**
     * @return
     * The chooseList
     */
    public List<Integer> getChooseList() {
        return chooseList;
    }

    /**
     * @param chooseList
     * The chooseList
     */
    public void setChooseList(List<Integer> chooseList) {
        this.chooseList = chooseList;
    }

    /**
     * @return
     * The id
     */
    public int getId() {
        return id;
    }

    /**
     * @param id
     * The id
     */
    public void setId(int id) {
        this.id = id;
    }

}
