/*
 * Builds banner, interstitial and rewarded ad objects from a context, the ad metadata and a
 * handler. Each builder passes the signal provider e and the inherited field d into the new ad
 * object and attaches a handler-wrapping listener object. It then gives n_2.a a Runnable that
 * starts the ad through its b method. For interstitial and rewarded ads that Runnable also
 * arranges, through b_2 or d_2, for the loaded ad to be stored in this adapter's field b.
 */
package com.unity3d.scar.adapter.v2300;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.m_2;
import com.unity3d.scar.adapter.common.n_2;
import com.unity3d.scar.adapter.v2300.scarads.h_2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

public class g_2 extends m_2 implements com.unity3d.scar.adapter.common.f_2 {

    /**
     * Nothing in this class assigns this field, so each ad object receives whatever value it holds
     * when the builder runs, which may be null.
     */
    public adsignals.SignalProvider e;
    
    public g_2(com.unity3d.scar.adapter.common.d_2 config) {
        super(config);
    }

    @Override
    public final void c(Context context, BannerView bannerView, adload.AdMetadata listener, int width, int height, ScarBannerAdHandler scarBannerAdHandler) {
        com.unity3d.scar.adapter.v2300.scarads.c_2 bannerAd =
                new com.unity3d.scar.adapter.v2300.scarads.c_2(context, listener, e, d);
        // View, size and AdView are all assigned before the Runnable reaches n_2.a, so they are
        // already set when f_2 later calls b.
        bannerAd.g = bannerView;
        bannerAd.h = width;
        bannerAd.i = height;
        bannerAd.j = new AdView(context);
        bannerAd.e = new com.unity3d.scar.adapter.v2300.scarads.d_2(scarBannerAdHandler, bannerAd);
        // The banner is not put into field b, because f_2 passes null and registers no storing
        // listener.
        n_2.a(new f_2(bannerAd));
    }

    @Override
    public final void e(Context context, adload.AdMetadata listener, ScarInterstitialAdHandler scarInterstitialAdHandler) {
        com.unity3d.scar.adapter.v2300.scarads.e_2 interstitialAd =
                new com.unity3d.scar.adapter.v2300.scarads.e_2(context, listener, e, d);
        interstitialAd.e = new com.unity3d.scar.adapter.v2300.scarads.f_2(scarInterstitialAdHandler, interstitialAd);
        n_2.a(new c_2(this, interstitialAd, listener));
    }

    @Override
    public final void f(Context context, adload.AdMetadata listener, ScarRewardedAdHandler scarRewardedAdHandler) {
        com.unity3d.scar.adapter.v2300.scarads.g_2 rewardedAd =
                new com.unity3d.scar.adapter.v2300.scarads.g_2(context, listener, e, d);
        rewardedAd.e = new h_2(scarRewardedAdHandler, rewardedAd);
        n_2.a(new e_2(this, rewardedAd, listener));
    }
}
