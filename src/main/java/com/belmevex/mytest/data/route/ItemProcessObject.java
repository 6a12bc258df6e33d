/*
 * Pairs a kind string with a list of process strings. The constructor and setter store the list
 * reference as given, without copying, so later changes the caller makes to that list show through
 * getListProcess.
 */
package com.belmevex.mytest.data.route;

import java.util.List;

public class ItemProcessObject {

    private String kind;
    private List<String> listProcess;

    public ItemProcessObject(String kind, List<String> listProcess) {
        this.kind = kind;
        this.listProcess = listProcess;
    }

    public String getKind() {
        return kind;
    }

    public List<String> getListProcess() {
        return listProcess;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    public void setListProcess(List<String> listProcess) {
        this.listProcess = listProcess;
    }
}
