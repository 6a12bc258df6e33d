package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;

/*
 * Stand-in for an internal class of the AppLovin SDK (R8 name). The SDK is not in this build and
 * ads load nothing, so the calls do nothing. Only the members the tree calls are here.
 */
public class AppLovinAdServiceImpl {

    public static void h(AppLovinAdServiceImpl owner, AppLovinAdLoadListener listener, JSONObject json, com.applovin.impl.q_2 source, com.applovin.impl.sdk.ad.b_2 ad) {
    }
}
