package com.belmevex.mytest.data.grammar;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Example sentences found for a grammar point: a list of results, each with its id and a source
 * holding the sentence (content), its reading (transcription) and its meaning (mean). Each result
 * is also cached on its own as JSON under "example_" + id.
 */
public class ExampleGrammarJSONObject {

    @SerializedName("results")
    private ArrayList<Result> results;

    public ArrayList<Result> getResults() {
        return results;
    }

    public static class Result {
        @SerializedName(value = "_id", alternate = {"id"})
        private String id;
        @SerializedName(value = "_source", alternate = {"source"})
        private Source source;

        public String getId() {
            return id;
        }

        public Source getSource() {
            return source;
        }
    }

    public static class Source {
        @SerializedName("content")
        private String content;
        @SerializedName(value = "transcription", alternate = {"trans"})
        private String transcription;
        @SerializedName("mean")
        private String mean;

        public String getContent() {
            return content;
        }

        public String getTranscription() {
            return transcription;
        }

        public String getMean() {
            return mean;
        }
    }
}
