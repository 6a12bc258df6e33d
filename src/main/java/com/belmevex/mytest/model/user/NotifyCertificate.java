/*
 * Maps a JSON response whose "data" object carries an active value and a premiunTime value, both
 * read as nullable Integers through Gson's @SerializedName keys.
 */
package com.belmevex.mytest.model.user;

import com.google.gson.annotations.SerializedName;

public class NotifyCertificate {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        @SerializedName("active")
        private Integer active;

        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        /**
         * The JSON key is spelled exactly "premiunTime"; changing the annotation string would stop
         * the value from being read.
         */
        @SerializedName("premiunTime")
        private Integer premiunTime;

        public Integer getPremiunTime() {
            return premiunTime;
        }

        public void setPremiunTime(Integer premiunTime) {
            this.premiunTime = premiunTime;
        }
    }
}
