package com.belmevex.mytest.utils.restapiadsinhouse;

import app.callback2.SelectListener;

/**
 * The client the splash screen uses for the app's own (in-house) ads: the AdsApiClient request
 * under the name SplashCallback calls. The listener gets the raw JSON, or "" on failure.
 */
public class AdsInHouseApi extends AdsApiClient {

    public final void fetchAdsInHouse(String country, String language, SelectListener listener) {
        fetchAds(country, language, listener);
    }
}
