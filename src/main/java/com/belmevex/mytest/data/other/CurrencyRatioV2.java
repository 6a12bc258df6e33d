/*
 * Maps a Gson response whose "data" object holds a "rate" object keyed by upper-case currency
 * codes such as "USD" or "VND". Data is a non-static inner class while Rate is static, so every
 * Data instance belongs to an enclosing CurrencyRatioV2.
 */
package com.belmevex.mytest.data.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CurrencyRatioV2 {
    public class Data {

        @SerializedName("rate")
        @Expose
        private Rate rate;

        public Rate getRate() {
            return rate;
        }

    }

    /**
     * Each rate is a boxed Double that stays null when its code is missing from the JSON, so
     * unboxing it without a check throws NullPointerException.
     */
    public static class Rate {
        @SerializedName("CNY")
        @Expose
        private Double cny;
        @SerializedName("IDR")
        @Expose
        private Double idr;
        @SerializedName("JPY")
        @Expose
        private Double jpy;
        @SerializedName("KRW")
        @Expose
        private Double krw;
        @SerializedName("RUB")
        @Expose
        private Double rub;
        @SerializedName("USD")
        @Expose
        private Double usd;
        @SerializedName("VND")
        @Expose
        private Double vnd;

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

    @SerializedName("data")
    @Expose
    private Data data;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
