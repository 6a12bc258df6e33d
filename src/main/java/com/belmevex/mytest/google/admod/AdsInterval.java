/*
 * Loads and shows one interstitial ad at a time, gated by settings read once from PreferenceHelper
 * at construction. The constructor reads the show probability, the post-click cooldown, the
 * minimum gap and the ad unit id, then starts a load. The load callback stores the ad and attaches
 * show and dismiss callbacks that request the next ad. showIntervalAds shows only when an ad is
 * held and adShowAble passes, and it records the show time that the gap check uses. Dismissal goes
 * through onAdClosed to the optional listener set by setOnCloseListener.
 */
package com.belmevex.mytest.google.admod;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.belmevex.mytest.listener.VoidCallback;
import com.belmevex.mytest.utils.PreferenceHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Random;

public class AdsInterval extends AdListener {
    /**
     * Chance of showing, compared in adShowAble against a uniform draw from [0,1); a value of 1 or
     * more always passes.
     */
    private float interstitial;
    /**
     * Milliseconds during which interstitials stay suppressed after the last recorded ad click.
     */
    private int adpress;
    /**
     * Minimum number of milliseconds between two shown interstitials.
     */
    private int intervalAdsInter;
    /**
     * Null until a load succeeds and null again once that ad has been shown, so it holds at most
     * one unshown ad.
     */
    private InterstitialAd mInterstitialAd;
    private final Activity activity;
    private final PreferenceHelper preferenceHelper;
    private String idInter;
    private VoidCallback onCloseListener;

    public AdsInterval(Activity activity) {
        this.activity = activity;
        preferenceHelper = new PreferenceHelper(activity, "eup.mobi.mytest");
        initDataInterval();
        createFullAds();
    }

    private void initDataInterval() {
        interstitial = preferenceHelper.getInterstitial();
        adpress = preferenceHelper.getAdpress();
        intervalAdsInter = preferenceHelper.getIntervalAdsInter();
        idInter = preferenceHelper.getIdInter();
    }

    public void createFullAds() {
        // Skips the request while an unshown ad is already held, so repeated calls don't replace
        // it.
        if (mInterstitialAd != null) return;
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(activity, idInter, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            // On dismissal, this notifies the close listener and requests another
                            // load; that load is skipped if the preload started when the ad was
                            // shown has already succeeded.
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                AdsInterval.this.onAdClosed();
                                createFullAds();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                            }

                            // Clears the reference once the ad is shown, because an interstitial
                            // object can only be shown once, then preloads the next one while this
                            // one is still on screen.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                mInterstitialAd = null;

                                createFullAds();
                            }

                            @Override
                            public void onAdImpression() {

                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves no ad and no retry is scheduled here, so the next
                        // attempt comes only from a later createFullAds call.
                        mInterstitialAd = null;
                    }
                });
    }

    public void showIntervalAds() {
        if (mInterstitialAd == null) return;
        if (adShowAble()) {
            mInterstitialAd.show(activity);
            // Storing the show time makes adShowAble enforce intervalAdsInter from this moment.
            preferenceHelper.setLastTimeShowAdsInter(System.currentTimeMillis());
        }
    }

    private boolean adShowAble() {
        Random rand = new Random();
        if (preferenceHelper.isPremium())
            return false;
        long oldTimeClickAds = preferenceHelper.getLastTimeClickAds();
        long currentTime = System.currentTimeMillis();
        // Example: with adpress at 30000, a click recorded at t=1000 blocks showing until t=31000.
        if (currentTime < oldTimeClickAds + adpress) {
            return false;
        }
        long lastTimeShowAdsInter = preferenceHelper.getLastTimeShowAdsInter();
        if (currentTime < lastTimeShowAdsInter + intervalAdsInter)
            return false;
        // Passes when the draw does not exceed interstitial; with interstitial at 0.3, about 30%
        // of otherwise eligible calls show an ad.
        return !(interstitial < rand.nextFloat());
    }

    /**
     * Called here only from the dismiss callback; it forwards the dismissal to the close listener
     * if one is set.
     */
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (onCloseListener != null)
            onCloseListener.execute();
    }

    public void removeCloseCallback(){
        onCloseListener = null;
    }

    public void setOnCloseListener(VoidCallback listener){
        onCloseListener = listener;
    }
}
