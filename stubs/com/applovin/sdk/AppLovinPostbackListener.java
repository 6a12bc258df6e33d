package com.applovin.sdk;

// Stand-in for the AppLovin MAX SDK (served by no registry here): the type only; ads load nothing.
public interface AppLovinPostbackListener {

    void onPostbackSuccess(String url);

    void onPostbackFailure(String url, int errorCode);
}
