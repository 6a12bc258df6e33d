package com.belmevex.mytest.model.user;

import sn.b_2;

public class EventCertificate {
    @b_2("data")
    private Data data;

    /**
     * Returns null when no data has been set.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs an EventCertificate instance.
     */
    public class Data {
        /**
         * All three times are boxed Long, so a missing value stays null. Unboxing it into a long
         * throws NullPointerException.
         */
        @b_2("endTime")
        private Long endTime;

        public Long getEndTime() {
            return endTime;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        @b_2("serverTime")
        private Long serverTime;

        public void setServerTime(Long serverTime) {
            this.serverTime = serverTime;
        }

        public Long getServerTime() {
            return serverTime;
        }

        @b_2("startTime")
        private Long startTime;

        public Long getStartTime() {
            return startTime;
        }

        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }
    }
}
