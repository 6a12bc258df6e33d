/*
 * Second step of the banner fallback chain, started by AdmobBannerListener. A loaded Pangle banner
 * gets a PangleInteractionListener and is added to the container at full width and at the
 * requested size's height. An error instead builds an AppLovin MAX banner in the same container,
 * and its AppLovinBannerListener handles the rest.
 */
package com.belmevex.mytest.google.admod;

import android.view.View;
import android.widget.LinearLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadCallback;
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize;
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.AdmobRemote;

class PangleLoadCallback implements PAGBannerAdLoadCallback {
    public final BannerAdManager manager;
    public final LinearLayout container;
    public final PAGBannerSize bannerSize;

    public PangleLoadCallback(BannerAdManager manager, LinearLayout container, PAGBannerSize bannerSize) {
        this.manager = manager;
        this.container = container;
        this.bannerSize = bannerSize;
    }

    @Override
    public final void onAdLoaded(PAGBannerAd bannerAd) {
        // The interaction listener applies the container height once Pangle reports the banner
        // shown.
        bannerAd.setAdInteractionListener(new PangleInteractionListener(this));

        View bannerView = bannerAd.getBannerView();
        bannerView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                bannerSize.getHeight()
        ));
        container.addView(bannerView);
    }

    // Fall back to an AppLovin banner when Pangle fails
    @Override
    public final void onError(PAGErrorModel error) {
        // Without an activity, settings or an AppLovin id, the error ends the chain and the
        // container stays as it is.
        if (manager.activity == null || manager.settings == null) return;

        String applovinBannerId = manager.settings.getAdsUnitId(AdmobRemote.SOURCE_ADS.APPLOVIN_BANNER);
        if (applovinBannerId == null || applovinBannerId.isEmpty()) return;

        MaxAdView maxAdView = new MaxAdView(applovinBannerId, manager.activity);
        int bannerHeight = manager.activity.getResources()
                .getDimensionPixelSize(R.dimen.max_ad_banner_height);
        maxAdView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight));
        // The MAX view is added at the R.dimen.max_ad_banner_height pixel height, and its listener
        // is set before loadAd so the load result reaches AppLovinBannerListener.
        container.addView(maxAdView);

        maxAdView.setListener(new AppLovinBannerListener(manager, container));
        maxAdView.loadAd();
    }
}
