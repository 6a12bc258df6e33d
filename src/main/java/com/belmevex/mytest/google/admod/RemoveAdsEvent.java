package com.belmevex.mytest.google.admod;

/**
 * Posted with no data when a purchase removes the ads. It is the REMOVE_ADS kind of
 * {@link AdsmobHelper}, so the screens that subscribe to either class receive it.
 */
public class RemoveAdsEvent extends AdsmobHelper {
    public enum Type2 {
        REMOVE_ADS
    }

    public RemoveAdsEvent() {
        super(State.REMOVE_ADS);
    }
}
