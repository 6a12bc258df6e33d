/*
 * Wraps a Data member holding a Premium record and an is_premium flag; only getters exist, and no
 * member assigns these fields.
 */
package com.belmevex.mytest.data.user;

public class ObjectGifPremium {
    private Data data;

    public Data getData() {
        return data;
    }

    public class Data {
        private Premium premium;
        private boolean is_premium;

        public Premium getPremium() {
            return premium;
        }

        public boolean isIs_premium() {
            return is_premium;
        }
    }
}
