/*
 * Holds one AdMob app-open ad together with its load time and a loading flag, shared with
 * App.showAppOpenAd and the app-open callbacks. The constructor starts a load at once. loadAd
 * ignores calls while a load is in flight or when there is no context, and AppOpenLoadCallback
 * stores the ad and clears isLoading.
 */
package com.belmevex.mytest.application;

import android.content.Context;

import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenAdManager {
    public final PreferenceHelper config;
    public AppOpenAd appOpenAd;
    public boolean isLoading;
    /**
     * Epoch milliseconds of the last successful load, 0 until then; App uses it for its four-hour
     * age limit.
     */
    public long loadTime;

    public AppOpenAdManager(App application, PreferenceHelper config) {
        this.appOpenAd = null;
        this.isLoading = false;
        this.loadTime = 0;
        this.config = config;
        this.loadAd(application);
    }

    public final void loadAd(Context context) {
        if (this.isLoading || context == null) return;
        this.isLoading = true;
        AdRequest request = new AdRequest.Builder().build();

        final String VERSION_APP_OPEN = "YOUR_ADMOB_APP_OPEN_AD_UNIT_ID";
        AppOpenAd.load(
            context,
            VERSION_APP_OPEN,
            request,
            new AppOpenLoadCallback(this)
        );
    }

}
