package com.applovin.mediation;

// Stand-in for the AppLovin MAX SDK (served by no registry here): the type only; ads load nothing.
public interface MaxAdReviewListener {

    void onCreativeIdGenerated(String creativeId, MaxAd ad);
}
