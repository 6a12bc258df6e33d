/*
 * Builds the practice sync payload that Gson serializes: level, syncType, keyId, a result of any
 * type, a string-to-integer content map and an optional Detail tree. Detail holds groups
 * (Content__1) keyed by kind. Each group lists items (Content__2) with an id, a t_ms value and
 * their Answer entries, and each Answer carries a and r. The nested classes fix their JSON keys
 * with @SerializedName, so renaming their Java fields leaves the wire format unchanged; the
 * top-level fields rely on Gson's default naming.
 */
package com.belmevex.mytest.data.sync_v2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class DataSyncPractice {

    public static class Answer {
        @SerializedName("a")
        @Expose
        private String a;

        @SerializedName("r")
        @Expose
        private int r;

        public Answer(String a, int r) {
            this.a = a;
            this.r = r;
        }
    }

    public static class Content__2 {
        @SerializedName("id")
        @Expose
        private int id;

        @SerializedName("t_ms")
        @Expose
        private long t_ms;

        @SerializedName("answers")
        @Expose
        private List<Answer> answers;

        public Content__2(int id, long t_ms, List<Answer> answers) {
            this.id = id;
            this.t_ms = t_ms;
            this.answers = answers;
        }
    }

    public static class Content__1 {
        @SerializedName("kind")
        @Expose
        private String kind;

        @SerializedName("content")
        @Expose
        private List<Content__2> content;

        public Content__1(String kind, List<Content__2> content) {
            this.kind = kind;
            this.content = content;
        }
    }

    public static class Detail {
        @SerializedName("contents")
        @Expose
        private List<Content__1> contents;

        public Detail(List<Content__1> contents) {
            this.contents = contents;
        }

        public List<Content__1> getContents() {
            return contents;
        }
    }

    private int level;
    private String syncType;
    /**
     * Declared as Object, so Gson serializes the result by whatever runtime type is passed in.
     */
    private Object result;
    private HashMap<String, Integer> content;
    private String keyId;
    private Detail detail;

    public DataSyncPractice(int level, String syncType, Object result, HashMap<String, Integer> content, String keyId, Detail detail) {
        this.level = level;
        this.syncType = syncType;
        this.result = result;
        this.content = content;
        this.keyId = keyId;
        this.detail = detail;
    }

    public HashMap<String, Integer> getContent() {
        return content;
    }

    public Detail getDetail() {
        return detail;
    }

    public String getKeyId() {
        return keyId;
    }

    public int getLevel() {
        return level;
    }

    public Object getResult() {
        return result;
    }

    public String getSyncType() {
        return syncType;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSyncType(String syncType) {
        this.syncType = syncType;
    }
}
