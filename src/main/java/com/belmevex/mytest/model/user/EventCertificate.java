/*
 * Maps a JSON response whose "data" object carries startTime, endTime and serverTime values; Gson
 * fills the fields by the keys named in @SerializedName, so the Java field names can change but
 * the keys must match the payload.
 */
package com.belmevex.mytest.model.user;

import com.google.gson.annotations.SerializedName;

public class EventCertificate {
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {
        /**
         * Long rather than long, so a key missing from the JSON leaves the field null, and callers
         * should check before unboxing.
         */
        @SerializedName("endTime")
        private Long endTime;

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        @SerializedName("serverTime")
        private Long serverTime;

        public void setServerTime(Long serverTime) {
            this.serverTime = serverTime;
        }

        public Long getServerTime() {
            return serverTime;
        }

        @SerializedName("startTime")
        private Long startTime;

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }
    }
}
