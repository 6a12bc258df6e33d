/*
 * Describes one word's progress record (level, status and word id), read by Gson from the level,
 * status and word_id keys and passed between Android components as a Parcelable.
 */
package com.belmevex.mytest.mvvm.model.theory_learn_progress;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ProcessV1 implements Parcelable {
    @SerializedName("level")
    private int level;
    @SerializedName("status")
    private int status;
    @SerializedName("word_id")
    private int wordId;

    public ProcessV1(int level, int status, int wordId) {
        this.level = level;
        this.status = status;
        this.wordId = wordId;
    }

    public int getLevel() {
        return level;
    }

    public int getStatus() {
        return status;
    }

    public int getWordId() {
        return wordId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWordId(int wordId) {
        this.wordId = wordId;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        dest.writeInt(this.status);
        dest.writeInt(this.wordId);
    }

    public ProcessV1(Parcel in) {
        this.level = in.readInt();
        this.status = in.readInt();
        this.wordId = in.readInt();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances; it delegates to the
     * Parcel constructor and sizes arrays on request.
     */
    public static final Creator<ProcessV1> CREATOR = new Creator<ProcessV1>() {
        @Override
        public ProcessV1 createFromParcel(Parcel source) {
            return new ProcessV1(source);
        }

        @Override
        public ProcessV1[] newArray(int size) {
            return new ProcessV1[size];
        }
    };
}
