/*
 * Gson model of a remote ad configuration: a type string, an AdNetworks block with one string per
 * ad network and format, and an AdProb block with integer settings. @SerializedName maps each JSON
 * key to its field. @Expose marks fields for a Gson instance that excludes unannotated fields. A
 * key missing from the JSON leaves its String field null and its int field 0. SOURCE_ADS names
 * each network and format pair as a separate constant.
 */
package com.belmevex.mytest.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AdmobRemote {
    @SerializedName("adNetworks")
    @Expose
    private AdNetworks adNetworks;
    @SerializedName("adProb")
    @Expose
    private AdProb adProb;
    @SerializedName("type")
    @Expose
    private String type;

    public AdNetworks getAdNetworks() {
        return adNetworks;
    }

    public AdProb getAdProb() {
        return adProb;
    }

    public String getType() {
        return type;
    }

    /**
     * Banner and interstitial values for an all-networks key and for the applovin and pangle keys;
     * each stays null when its key is absent.
     */
    public class AdNetworks {
        @SerializedName("banner_all")
        @Expose
        private String bannerAll;
        @SerializedName("banner_applovin")
        @Expose
        private String bannerApplovin;
        @SerializedName("banner_pangle")
        @Expose
        private String bannerPangle;
        @SerializedName("interstitial_all")
        @Expose
        private String interstitialAll;
        @SerializedName("interstitial_applovin")
        @Expose
        private String interstitialApplovin;
        @SerializedName("interstitial_pangle")
        @Expose
        private String interstitialPangle;

        public String getBannerAll() {
            return bannerAll;
        }

        public String getBannerApplovin() {
            return bannerApplovin;
        }

        public String getBannerPangle() {
            return bannerPangle;
        }

        public String getInterstitialAll() {
            return interstitialAll;
        }

        public String getInterstitialApplovin() {
            return interstitialApplovin;
        }

        public String getInterstitialPangle() {
            return interstitialPangle;
        }
    }

    /**
     * Integer ad settings read from adpress, banner, interstitial and intervalAds; an absent key
     * reads as 0.
     */
    public class AdProb {

        @SerializedName("adpress")
        @Expose
        private int adpress;
        @SerializedName("banner")
        @Expose
        private int banner;
        @SerializedName("interstitial")
        @Expose
        private int interstitial;
        @SerializedName("intervalAds")
        @Expose
        private int intervalAds;

        public int getAdpress() {
            return adpress;
        }

        public int getBanner() {
            return banner;
        }

        public int getInterstitial() {
            return interstitial;
        }

        public int getIntervalAds() {
            return intervalAds;
        }
    }

    /**
     * Two constants per network, one FULL and one BANNER, for admob, applovin and pangle.
     */
    public enum SOURCE_ADS {
        ADMOB_FULL,
        ADMOB_BANNER,
        APPLOVIN_FULL,
        APPLOVIN_BANNER,
        PANGLE_FULL,
        PANGLE_BANNER,
    }
}
