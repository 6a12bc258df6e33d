/*
 * Holds a dictionary search reply: a top-level "found" flag and "status" code beside a "data"
 * list, where each entry carries one word with its id, phonetic, short meaning and full meanings
 * text. Every field pairs @SerializedName with @Expose, so the JSON keys stay fixed even if the
 * Java names change, and the fields are still read when Gson is set to skip unexposed fields.
 */
package com.belmevex.mytest.data.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchJaMazii {

    @SerializedName("data")
    @Expose
    private List<Datum> data;
    /**
     * found and status are boxed, so a reply missing either key leaves them null, and unboxing
     * them into boolean or int then throws NullPointerException.
     */
    @SerializedName("found")
    @Expose
    private Boolean found;
    @SerializedName("status")
    @Expose
    private Integer status;

    public List<Datum> getData() {
        return data;
    }

    public void setData(List<Datum> data) {
        this.data = data;
    }

    public Boolean getFound() {
        return found;
    }

    public void setFound(Boolean found) {
        this.found = found;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * Datum is a non-static inner class, so code that builds one by hand needs an enclosing
     * SearchJaMazii instance, as in outer.new Datum().
     */
    public class Datum {

        /**
         * The JSON keys "_id" and "short_mean" differ from the field names id and shortMean, and
         * only the annotations keep them bound.
         */
        @SerializedName("_id")
        @Expose
        private String id;
        @SerializedName("means")
        @Expose
        private String means;
        @SerializedName("phonetic")
        @Expose
        private String phonetic;
        @SerializedName("short_mean")
        @Expose
        private String shortMean;
        @SerializedName("word")
        @Expose
        private String word;
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMeans() {
            return means;
        }

        public void setMeans(String means) {
            this.means = means;
        }

        public String getPhonetic() {
            return phonetic;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public String getShortMean() {
            return shortMean;
        }

        public void setShortMean(String shortMean) {
            this.shortMean = shortMean;
        }

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

    }
}
