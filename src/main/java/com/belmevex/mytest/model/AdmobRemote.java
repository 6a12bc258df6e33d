/*
 * Models remote ad settings as a list of ad networks plus one block of numeric ad values, with
 * fields marked by @JsonName and plain getters and setters. The only method with logic is
 * getStringValueFromKey. It reads a string from the first network's map and returns null whenever
 * any link on the way is missing.
 */
package com.belmevex.mytest.model;

import java.util.HashMap;
import java.util.List;

import json.JsonName;

public class AdmobRemote {

    @JsonName("adNetworks")
    private List<AdNetwork> adNetworks;


    public List<AdNetwork> getAdNetworks() {
        return adNetworks;
    }

    @JsonName("adProb")
    private AdProb adProb;


    public AdProb getAdProb() {
        return adProb;
    }

    /**
     * Only index 0 is consulted, so later networks are ignored. Returns null when the list is null
     * or empty, when key is null, when the first entry or its map is null, or when the key is
     * absent. Example: a first network whose map is {banner=abc} gives abc for banner and null for
     * native.
     */
    public String getStringValueFromKey(String key){
        if (getAdNetworks() != null && !getAdNetworks().isEmpty() && key != null){
            AdNetwork mNetwork = getAdNetworks().get(0);
            if (mNetwork != null && mNetwork.getValue() != null){
                HashMap<String, String> mValue = mNetwork.getValue();
                if (mValue != null && mValue.get(key) != null){
                    return mValue.get(key);
                }
            }
        }
        return null;
    }

    private String type;

    public String getType() {
        return type;
    }

    public void setAdNetworks(List<AdNetwork> adNetworks) {
        this.adNetworks = adNetworks;
    }

    public void setAdProb(AdProb adProb) {
        this.adProb = adProb;
    }

    public class AdNetwork{

        @JsonName("platform")
        private String platform;

        @JsonName("name")
        private String name;

        private HashMap<String, String> value;

        public String getPlatform() {
            return platform;
        }

        public String getName() {
            return name;
        }

        public HashMap<String, String> getValue() {
            return value;
        }
    }

    public class AdProb{

        @JsonName("resume")
        private int resume;

        @JsonName("adpress")
        private int adpress;

        @JsonName("intervalAds")
        private int intervalAds;

        @JsonName("interstitial")
        private float interstitial;

        @JsonName("banner")
        private float banner;

        @JsonName("appOpenAds")
        private int appOpenAds;

        public int getAdpress() {
            return adpress;
        }

        public float getBanner() {
            return banner;
        }

        public int getIntervalAds() {
            return intervalAds;
        }

    }
}
