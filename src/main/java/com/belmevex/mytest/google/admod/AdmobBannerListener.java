/*
 * Handles AdMob banner events for BannerAdManager, the first step of a fallback chain. When a load
 * fails in test-remote mode, it removes the AdMob view and requests a 320x50 Pangle banner for the
 * same container, and that callback can fall back to AppLovin in turn. Opening an ad records the
 * time and posts a RemoveAdsEvent. A loaded ad has its height applied through
 * BannerAdManager.applyBannerHeight.
 */
package com.belmevex.mytest.google.admod;

import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.belmevex.mytest.data.AdmobRemote;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import org.greenrobot.eventbus.EventBus;
import com.belmevex.mytest.utils.AppHelpers;

class AdmobBannerListener extends AdListener {
    public final LinearLayout container;
    public final AdView adView;
    public final BannerAdManager manager;

    public AdmobBannerListener(BannerAdManager bannerManager, LinearLayout container, AdView adView) {
        manager = bannerManager;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // When the test-remote flag is off, a failed load is left as it is and no other network is
        // tried.
        if (manager.settings.isTestAdmobRemote()) {
            // The view is destroyed and detached so the Pangle banner takes its place instead of
            // sitting beside it.
            adView.destroy();
            ViewGroup parent = (ViewGroup) adView.getParent();
            if (parent != null) {
                parent.removeView(adView);
            }

            // Fall back to a Pangle banner in the same container
            if (manager.activity != null && manager.settings != null) {
                String panglePlacementId = manager.settings.getAdsUnitId(AdmobRemote.SOURCE_ADS.PANGLE_BANNER);
                // With no Pangle placement id configured, the container stays empty.
                if (panglePlacementId != null && !panglePlacementId.isEmpty()) {
                    PAGBannerSize bannerSize = PAGBannerSize.BANNER_W_320_H_50;
                    PAGBannerAd.loadAd(panglePlacementId, new PAGBannerRequest(bannerSize),
                            new PangleLoadCallback(manager, container, bannerSize));
                }
            }
        }
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        PreferenceHelper settings = manager.settings;
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = settings.sharedPreferences;
        if (sharedPreferences != null) {
            // The open time goes under the key time, the same key the Pangle and AppLovin click
            // handlers write.
            AppHelpers.putLong(sharedPreferences, "time", currentTimeMillis);
        }
        EventBus.getDefault().post(new RemoveAdsEvent());
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();

        BannerAdManager.applyBannerHeight(manager, container);
    }
}
