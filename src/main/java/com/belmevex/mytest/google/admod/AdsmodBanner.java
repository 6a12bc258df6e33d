/*
 * Adds a banner or medium-rectangle ad to a given container when the user is not premium, the
 * post-click cooldown has passed and a random draw succeeds. Settings are read once at
 * construction. After a banner loads, its container height is reported to the hosting activity
 * through BannerEvent so the rest of the content can be adjusted, while a medium rectangle only
 * gets a background. Opening an ad records the click time, which also gates interstitials in
 * AdsInterval, and posts a REMOVE_ADS event on the default EventBus.
 */
package com.belmevex.mytest.google.admod;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class AdsmodBanner {
    private final Activity activity;
    private final PreferenceHelper preferenceHelper;
    private final BannerEvent bannerEvent;
    private int adpress;
    private float probBanner;
    private String idBanner;
    private boolean isPremium;

    public AdsmodBanner(Activity activity) {
        this.activity = activity;
        preferenceHelper = new PreferenceHelper(activity, "eup.mobi.mytest");
        // The activity must implement BannerEvent; otherwise this cast throws ClassCastException
        // at construction.
        bannerEvent = (BannerEvent) activity;
        initDataBanner();
    }

    private void initDataBanner() {
        adpress = preferenceHelper.getAdpress();
        probBanner = preferenceHelper.getBanner();
        idBanner = preferenceHelper.getIdBanner();
        isPremium = preferenceHelper.isPremium();
    }

    public void createBanner(LinearLayout containerView, boolean isMedium) {
        // Returns without touching the container when the ad is not allowed, so the container
        // stays empty.
        if (!isShowAble()) return;

        LinearLayout.LayoutParams adParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);

        AdView mAdView = new AdView(activity);
        mAdView.setAdSize(isMedium ? AdSize.MEDIUM_RECTANGLE : AdSize.SMART_BANNER);
        mAdView.setAdUnitId(idBanner);
        mAdView.setLayoutParams(adParams);
        AdRequest.Builder adRequest = new AdRequest.Builder();
        // Each call adds a new AdView, so two calls on the same container stack two ads.
        containerView.addView(mAdView);
        mAdView.loadAd(adRequest.build());

        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (isMedium) {
                    containerView.setBackgroundResource(R.drawable.bg_button_white_9);
                } else {
                    containerView.setBackgroundColor(Color.WHITE);
                }
                // The height read right after loading may still be 0 before layout, so this
                // one-shot listener reports the height again after the next layout pass.
                containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        containerView.requestLayout();
                        if (!isMedium) {
                            int containerHeight = containerView.getHeight();
                            // Heights under 450 count as real banner heights and are cached when
                            // positive, while larger readings fall back to the cached value.
                            // Example: 150 is stored and reported, a later 600 reports the stored
                            // 150, and 0 is reported as 0 without being cached.
                            if(containerHeight < 450){
                                if(containerHeight > 0 ){
                                    preferenceHelper.setHeightBanner(containerHeight);
                                }
                            }else {
                                containerHeight = preferenceHelper.getHeightBanner();
                            }
                            bannerEvent.updateContentViewWithBanner(containerHeight);
                        }
                        // Removed after the first pass so the height is reported once per load.
                        containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
                containerView.requestLayout();
                if (!isMedium) {
                    // Uses the same 450 threshold as the layout listener, but nothing is cached
                    // here.
                    int heightToBind = containerView.getHeight() < 450 ? containerView.getHeight() : preferenceHelper.getHeightBanner();
                    bannerEvent.updateContentViewWithBanner(heightToBind);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // This click time drives the adpress cooldown both in isShowAble and in
                // AdsInterval.
                preferenceHelper.setLastTimeClickAds(System.currentTimeMillis());
                EventBus.getDefault().post(new AdsmobHelper(AdsmobHelper.State.REMOVE_ADS));
            }
        });
    }

    private boolean isShowAble() {
        if (isPremium)
            return false;
        Random rand = new Random();
        long oldTimeClickAds = preferenceHelper.getLastTimeClickAds();
        long currentTime = System.currentTimeMillis();
        if (currentTime < oldTimeClickAds + adpress)
            return false;
        // Passes when a draw from [0,1) does not exceed probBanner; with probBanner at 0.5, about
        // half of the eligible calls show a banner.
        return !(probBanner < rand.nextFloat());
    }
}
