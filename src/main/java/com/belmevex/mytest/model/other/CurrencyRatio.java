/*
 * Holds exchange rates for seven currencies as hand-built nested objects: a Rate goes inside a
 * Data, which goes inside a CurrencyRatio. Readers reach a rate through getData().getRate() and
 * then a currency getter. Every rate is a boxed Double, so any of them may be null. No setters
 * exist, so values are fixed at construction.
 */
package com.belmevex.mytest.model.other;

public class CurrencyRatio {

    public static class Rate{
        private Double idr;
        private Double jpy;
        private Double vnd;
        private Double krw;
        private Double cny;
        private Double usd;
        private Double rub;

        /**
         * Arguments must come in the order idr, jpy, vnd, krw, cny, usd, rub. All are Double, so
         * passing them in another order compiles and silently swaps rates.
         */
        public Rate(
                Double idr,
                Double jpy,
                Double vnd,
                Double krw,
                Double cny,
                Double usd,
                Double rub
        ) {
            this.idr = idr;
            this.jpy = jpy;
            this.vnd = vnd;
            this.krw = krw;
            this.cny = cny;
            this.usd = usd;
            this.rub = rub;
        }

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

    public CurrencyRatio(Data data) {
        this.data = data;
    }

    /**
     * Declared after the constructor but still assigned by it, since field order in the class does
     * not affect construction.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data{
        private Rate rate;

        public Data(Rate rate) {
            this.rate = rate;
        }

        public Rate getRate() {
            return rate;
        }
    }


}
