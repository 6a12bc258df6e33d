package com.applovin.adview;

// Stand-in for the AppLovin MAX SDK (served by no registry here): the type only; ads load nothing.
public class AppLovinFullscreenAdViewObserver {
}
