/*
 * Gson counterpart of CurrencyRatio. It decodes JSON shaped as {"data":{"rate":{"USD":...}}},
 * where the rate keys are upper-case currency codes. Gson fills the fields by reflection instead
 * of through constructors, so any key missing from the JSON leaves its Double null.
 */
package com.belmevex.mytest.model.other;

import com.google.gson.annotations.SerializedName;

public class CurrencyRatioV2 {

    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Data is a non-static inner class while Rate is static, so only Data instances are tied to an
     * enclosing CurrencyRatioV2.
     */
    public class Data {

        @SerializedName("rate")
        private Rate rate;

        public Rate getRate() {
            return rate;
        }

    }

    public static class Rate {

        /**
         * Only the upper-case names bind to JSON keys. A lower-case key such as "usd" would not
         * match and would leave the field null.
         */
        @SerializedName("IDR")
        private Double idr;
        @SerializedName("JPY")
        private Double jpy;
        @SerializedName("VND")
        private Double vnd;
        @SerializedName("KRW")
        private Double krw;
        @SerializedName("CNY")
        private Double cny;
        @SerializedName("USD")
        private Double usd;
        @SerializedName("RUB")
        private Double rub;

        public Double getCny() {
            return cny;
        }

        public Double getIdr() {
            return idr;
        }

        public Double getJpy() {
            return jpy;
        }

        public Double getKrw() {
            return krw;
        }

        public Double getRub() {
            return rub;
        }

        public Double getUsd() {
            return usd;
        }

        public Double getVnd() {
            return vnd;
        }
    }
}
