/*
 * Mutable holder for a status code plus a list of Result entries, each carrying an id, content,
 * mean, transcription and type. Every member is a plain getter or setter with no validation, so
 * fields stay null or zero until something sets them.
 */
package com.belmevex.mytest.data.word;

import java.util.ArrayList;

public class ExampleJSONObject {
    /**
     * Starts null, not empty; getResults hands back this same list reference, so a caller that
     * adds to it changes this object.
     */
    private ArrayList<Result> results;
    private int status;

    public ArrayList<Result> getResults() {
        return results;
    }

    public void setResults(ArrayList<Result> results) {
        this.results = results;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Inner, not static: creating a Result needs an enclosing ExampleJSONObject instance, e.g.
     * outer.new Result().
     */
    public class Result {
        private int id;
        private String content;
        private String mean;
        private String transcription;
        /**
         * Set to 0 explicitly, which matches the int default, so an unset type reads as 0.
         */
        private int type = 0;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getMean() {
            return mean;
        }

        public String getTranscription() {
            return transcription;
        }

        public int getType() {
            return type;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMean(String mean) {
            this.mean = mean;
        }

        public void setTranscription(String transcription) {
            this.transcription = transcription;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
