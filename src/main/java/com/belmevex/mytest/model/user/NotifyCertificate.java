package com.belmevex.mytest.model.user;

import sn.b_2;

public class NotifyCertificate {
    @b_2("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Non-static inner class, so creating one needs a NotifyCertificate instance.
     */
    public class Data {
        /**
         * Both fields are boxed Integer, so an absent value stays null. Unboxing it into an int
         * throws NullPointerException.
         */
        @b_2("active")
        private Integer active;

        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        @b_2("premiunTime")
        private Integer premiunTime;

        public Integer getPremiunTime() {
            return premiunTime;
        }

        public void setPremiunTime(Integer premiunTime) {
            this.premiunTime = premiunTime;
        }
    }
}
