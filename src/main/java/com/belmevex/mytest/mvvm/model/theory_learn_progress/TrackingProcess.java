/*
 * Groups a list of word progress records under one type code, mapped by Gson from the processes
 * and type keys; the Java field is named process while its accessors use the plural.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackingProcess {
    @SerializedName("processes")
    private List<ProcessV1> process;

    @SerializedName("type")
    private int type;

    public List<ProcessV1> getProcesses() {
        return process;
    }

    public int getType() {
        return type;
    }

    public void setProcesses(List<ProcessV1> process) {
        this.process = process;
    }

    public void setType(int type) {
        this.type = type;
    }


}
