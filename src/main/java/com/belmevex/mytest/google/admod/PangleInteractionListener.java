/*
 * When a Pangle banner is shown, applies the banner height to the container held by its
 * PangleLoadCallback. A click stores the current time under time and posts a RemoveAdsEvent, and
 * dismissal does nothing.
 */
package com.belmevex.mytest.google.admod;

import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import com.belmevex.mytest.utils.AppHelpers;

class PangleInteractionListener implements PAGBannerAdInteractionListener {
    /**
     * The loader supplies both the manager and the container that these callbacks use.
     */
    public final PangleLoadCallback loader;

    public PangleInteractionListener(PangleLoadCallback loader) {
        this.loader = loader;
    }

    @Override
    public final void onAdShowed() {

        BannerAdManager.applyBannerHeight(loader.manager, loader.container);
    }

    @Override
    public final void onAdClicked() {
        PreferenceHelper settings = loader.manager.settings;
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = settings.sharedPreferences;
        if (sharedPreferences != null) {
            AppHelpers.putLong(sharedPreferences, "time", currentTimeMillis);
        }
        EventBus.getDefault().post(new RemoveAdsEvent());
    }

    @Override
    public final void onAdDismissed() {

    }
}
