/*
 * Wraps the list of check-in cells that Gson reads from the "data" key of a response; the list
 * stays null when that key is absent.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckInResponse {

    @SerializedName("data")
    private List<CheckIn> data;

    public List<CheckIn> getData() {
        return data;
    }

    public void setData(List<CheckIn> data) {
        this.data = data;
    }
}
