package com.belmevex.mytest.google.admod;

/**
 * Created with no data by the banner listeners when an ad is opened or clicked.
 */
public class RemoveAdsEvent  {
    public enum Type2 {
        REMOVE_ADS
    }
}
