package com.belmevex.mytest.mvvm.model;

import com.google.gson.annotations.SerializedName;

/**
 * One audio track of a document: its id, name, length in seconds and the file URL.
 */
public class Audio {
    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("time")
    private double time;

    @SerializedName("audio")
    private String audio;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getTime() {
        return time;
    }

    public String getAudio() {
        return audio;
    }
}
