/*
 * Maps a JSON object whose data member holds three Long timestamps for start, end and server time,
 * using Gson's SerializedName and Expose annotations.
 */
package com.belmevex.mytest.data.user;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventCertificate {

    /**
     * SerializedName ties the field to the JSON key data; Expose marks it for a Gson instance set
     * to include only exposed fields.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * A non-static inner class. The Long fields are boxed, so a key absent from the JSON leaves
     * its value null rather than 0.
     */
    public class Data {

        @SerializedName("endTime")
        @Expose
        private Long endTime;
        @SerializedName("serverTime")
        @Expose
        private Long serverTime;
        @SerializedName("startTime")
        @Expose
        private Long startTime;

        public Long getEndTime() {
            return endTime;
        }

        public Long getServerTime() {
            return serverTime;
        }

        public Long getStartTime() {
            return startTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setServerTime(Long serverTime) {
            this.serverTime = serverTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }
    }

}
