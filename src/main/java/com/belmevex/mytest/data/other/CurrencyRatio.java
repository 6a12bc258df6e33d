/*
 * Nests rate data three levels deep: CurrencyRatio holds a Data, which holds a Rate of seven
 * currency values. Every level is filled only through its constructor and has no setters.
 */
package com.belmevex.mytest.data.other;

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
         * Takes the rates in the order idr, jpy, vnd, krw, cny, usd, rub, which differs from the
         * getter order, so swapped arguments silently assign the wrong currency. The values are
         * boxed Doubles, so any of them may be null, and unboxing a null throws
         * NullPointerException.
         */
        public Rate(Double idr, Double jpy, Double vnd, Double krw, Double cny, Double usd, Double rub) {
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

    public static class Data{
        private Rate rate;

        public Data(Rate rate) {
            this.rate = rate;
        }

        public Rate getRate() {
            return rate;
        }
    }

    private Data data;

    public CurrencyRatio(Data data) {
        this.data = data;
    }

    public Data getData() {
        return data;
    }

}
