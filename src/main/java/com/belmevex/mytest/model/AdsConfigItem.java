/*
 * Holds an ad configuration made of two nested value holders: AdsProb, whose settings are boxed
 * Integers, and Android, whose settings are Strings named by ad format. Both nested classes are
 * static, so they can be created without an AdsConfigItem instance.
 */
package com.belmevex.mytest.model;

import json.JsonName;

public class AdsConfigItem {
    private AdsProb adsProb;

    public void setAdsProb(AdsProb adsProb) {
        this.adsProb = adsProb;
    }

    public AdsProb getAdsProb() {
        return adsProb;
    }

    /**
     * Backs both setAndroid and getAndroid, and no other member reads or writes it.
     */
    private Android ios;

    public void setAndroid(Android android) {
        this.ios = android;
    }

    public Android getAndroid() {
        return ios;
    }

    /**
     * Every field is a boxed Integer that starts as null. A getter therefore returns null until
     * its setter runs, and unboxing that result into an int throws NullPointerException.
     */
    public static class AdsProb {
        private Integer adpress;
        private Integer intervalAdsInter;
        /**
         * The Java name takes a leading underscore because native is a reserved word, while the
         * annotation argument keeps the plain name.
         */
        @JsonName("native")
        private Integer _native;
        private Integer interstitial;
        private Integer banner;

        public void setAdpress(Integer adpress) {
            this.adpress = adpress;
        }

        public Integer getAdpress() {
            return adpress;
        }

        public void setIntervalAdsInter(Integer intervalAdsInter) {
            this.intervalAdsInter = intervalAdsInter;
        }

        public Integer getIntervalAdsInter() {
            return intervalAdsInter;
        }

        public void setNative(Integer _native) {
            this._native = _native;
        }

        public Integer getNative() {
            return _native;
        }

        public void setInterstitial(Integer interstitial) {
            this.interstitial = interstitial;
        }

        public Integer getInterstitial() {
            return interstitial;
        }

        public void setBanner(Integer banner) {
            this.banner = banner;
        }

        public Integer getBanner() {
            return banner;
        }
    }

    /**
     * Each getter returns null until the matching setter has been called.
     */
    public static class Android {
        @JsonName("native")
        private String _native;
        private String interstitial;
        private String banner;

        public void setNative(String _native) {
            this._native = _native;
        }

        public String getNative() {
            return _native;
        }

        public void setInterstitial(String interstitial) {
            this.interstitial = interstitial;
        }

        public String getInterstitial() {
            return interstitial;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public String getBanner() {
            return banner;
        }

    }
}
