/*
 * Application class that sets up process-wide services and holds the interstitial ad state that
 * the listener classes in this package fill and clear. onCreate initialises DBFlow, sets night
 * mode from preferences, creates the notification channel and registers activity callbacks. It
 * then starts AppLovin and Pangle, whose callbacks preload MAX and Pangle interstitials, and
 * requests an AdMob interstitial instead if AppLovin has not reported back within five seconds.
 * showInterstitial picks whichever ad is ready in a fixed order, and showAppOpenAd gates the
 * app-open ad held by AppOpenAdManager.
 */
package com.belmevex.mytest.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.notify.NotificationChannels;
import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialRequest;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.data.AdmobRemote;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.LocaleContextHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import dagger.hilt.android.HiltAndroidApp;

import java.util.ArrayList;
import java.util.Date;
import com.belmevex.mytest.utils.PlatformHelpers;

@HiltAndroidApp
public class App extends HiltMultiDexApplication {
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Set by AdmobLoadCallback and nulled after a show or a failure; when non-null,
     * showInterstitial shows it at once.
     */
    public InterstitialAd interstitialAd;
    public AppOpenAdManager appOpenAdManager;
    public MaxInterstitialAd maxInterstitialAd;
    /**
     * Set by PagLoadListener on a successful load and nulled when a load fails.
     */
    public PAGInterstitialAd pagInterstitialAd;
    public final ArrayList pendingItems = new ArrayList<>();
    public final androidx.compose.material3.internal.c_2 activityCallbackListener = new androidx.compose.material3.internal.c_2(this, 2);
    public FirebaseAnalytics firebaseAnalytics;
    public static final int zero = 0;

    /**
     * Static so the Pangle listeners can reload with only an App reference. Nothing is requested
     * without preferences or a Pangle full-screen unit ID, and the result goes to PagLoadListener.
     */
    public static void loadPagInterstitial(App app) {
        PreferenceHelper preferenceHelper = AppSession.getInstance(app).preferences;
        if (preferenceHelper == null) return;
        String adsUnitId = preferenceHelper.getAdsUnitId(AdmobRemote.SOURCE_ADS.PANGLE_FULL);
        if (adsUnitId != null && !adsUnitId.isEmpty())
            PAGInterstitialAd.loadAd(adsUnitId, new PAGInterstitialRequest(), new PagLoadListener(app));
    }

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleContextHelper.wrapContextWithLocale(base));
    }

    /**
     * isLoadShow is boxed in an array so the listener can clear it after the first show. With true
     * and an activity, the ad shows as soon as it loads, which is showInterstitial's last
     * fallback; startup passes false and null only to preload. A missing or empty unit ID leaves
     * the old maxInterstitialAd in place.
     */
    public final void loadMaxInterstitial(boolean isLoadShow, final BaseActivity baseActivity) {
        final PreferenceHelper preferenceHelper = AppSession.getInstance(this).preferences;
        if (preferenceHelper == null) return;
        String adsUnitId = preferenceHelper.getAdsUnitId(AdmobRemote.SOURCE_ADS.APPLOVIN_FULL);
        final boolean[] isLoadShowArr = {isLoadShow};
        if (adsUnitId != null && !adsUnitId.isEmpty()) {
            maxInterstitialAd = new MaxInterstitialAd(adsUnitId, this);
            maxInterstitialAd.setListener(new MaxInterstitialListener(this, isLoadShowArr, baseActivity));
            maxInterstitialAd.loadAd();
        }
    }

    /**
     * The helper must be non-null because it is dereferenced directly; AdmobLoadCallback stores
     * the result.
     */
    public final void loadAdmobInterstitial(PreferenceHelper preferenceHelper) {
        String adsUnitId = preferenceHelper.getAdsUnitId(AdmobRemote.SOURCE_ADS.ADMOB_FULL);
        InterstitialAd.load(this, adsUnitId, new AdRequest.Builder().build(), new AdmobLoadCallback(this, preferenceHelper));
    }

    /**
     * A loaded AdMob ad always wins. Otherwise, and only when isTestAdmobRemote is true, it tries
     * a loaded Pangle ad, then a ready MAX ad, then a MAX load that shows on arrival. With the
     * flag false, nothing is shown and an AdMob ad is requested for next time. Example: no AdMob
     * ad, flag true, no Pangle ad and MAX not ready, so loadMaxInterstitial(true, activity) runs.
     */
    public final void showInterstitial(BaseActivity baseActivity) {
        if (baseActivity == null) return;
        if (interstitialAd != null) {
            interstitialAd.show(baseActivity);
        } else {
            PreferenceHelper preferenceHelper = AppSession.getInstance(baseActivity.getApplicationContext()).preferences;
            if (preferenceHelper != null && preferenceHelper.isTestAdmobRemote()) {
                if (pagInterstitialAd != null) {
                    pagInterstitialAd.show(baseActivity);
                } else if (maxInterstitialAd != null && maxInterstitialAd.isReady()) {
                    maxInterstitialAd.showAd(baseActivity);
                } else loadMaxInterstitial(true, baseActivity);
            } else if (interstitialAd == null && preferenceHelper != null)
                loadAdmobInterstitial(preferenceHelper);
        }
    }

    /**
     * Shows the app-open ad only for non-premium users after more than three app opens and when
     * app_open_ads_android is not "false"; otherwise it asks the manager to load one. Example:
     * isNewDay false, last show 20 minutes ago and ad loaded 1 hour ago, so 20 >= 15 minutes and 1
     * < 4 hours, and the ad shows.
     */
    public final void showAppOpenAd(Activity activity) {
        if (appOpenAdManager == null || activity == null) return;
        PreferenceHelper config = appOpenAdManager.config;
        boolean isValidCondition;
        if (config != null && !config.hasPremium() && config.getMyCountOpenApp() > 3
            && !config.getStringPreference("app_open_ads_android").equals("false")) {
            // Missing SharedPreferences means no new day and a last show at time 0, which always
            // meets the 15-minute gap.
            boolean lastOpenAds = config.sharedPreferences != null && config.sharedPreferences.getBoolean("isNewDay", false);
            // a new day shows the ad regardless of the elapsed time and the ad's age
            isValidCondition = lastOpenAds || System.currentTimeMillis() - (config.sharedPreferences != null
                ? config.sharedPreferences.getLong("lastTimeShowAppOpen", 0) : 0) >= 15 * 60 * 1000L
                && appOpenAdManager.appOpenAd != null
                && (new Date()).getTime() - appOpenAdManager.loadTime < 4 * 60 * 60 * 1000L;
        } else isValidCondition = false;
        // Tested again because the new-day path above skips the loaded-ad check.
        if (isValidCondition && appOpenAdManager.appOpenAd != null) {
            appOpenAdManager.appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(appOpenAdManager, activity));
            appOpenAdManager.appOpenAd.show(activity);
        } else appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FlowConfig.Builder builder = new FlowConfig.Builder(this);
        FlowManager.init(new FlowConfig(builder));
        PreferenceHelper preferenceHelper = AppSession.getInstance(this).preferences;
        // get process name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = null;
            ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : activityManager.getRunningAppProcesses()) {
                    if (processInfo.pid == android.os.Process.myPid()) {
                        processName = processInfo.processName;
                        break;
                    }
                }
            }
            // Since API 28, an app's processes may not share one WebView data directory. Any
            // process whose name differs from the package name (the main process) therefore gets
            // its own suffix, and an unknown name leaves the default.
            if (processName != null && !getPackageName().equals(processName))
                WebView.setDataDirectorySuffix(processName);
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.activityCallbackListener);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        if (preferenceHelper.isDarkMode()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = NotificationChannels.defaultChannel();
            AudioAttributes att = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build();
            // The channel sound is a resource URI built from the package name, played with
            // notification usage.
            channel.setSound(Uri.parse("android.resource://" + getPackageName() + "/2131886091"), att);
            NotificationManager notificationManager = (NotificationManager) PlatformHelpers.notificationManager(this);
            notificationManager.createNotificationChannel(channel);
        }

        this.lifecycleCallbacks = new LevelBackCallback(this, preferenceHelper);
        this.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);

        // Init Applovin
        AppLovinSdkInitializationConfiguration intitializationConfiguration = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY", this)
            .setMediationProvider("max").build();
        // Shared by the two lambdas below: the AppLovin init callback sets it and the delayed
        // fallback reads it.
        final boolean[] loadedAdsList = {false};
        final Handler handler = new Handler(Looper.getMainLooper());
        AppLovinSdk.getInstance(this).initialize(intitializationConfiguration, (AppLovinSdkConfiguration configuration) -> {
            //Run callbacks
            loadedAdsList[0] = true;
            // Load interstitialAd pagLite
            loadMaxInterstitial(false, null);
            // PagInitListener also calls this on Pangle init success, so both SDK callbacks
            // request a Pangle ad.
            loadPagInterstitial(this);
        });
        // Runs on the main thread after 5000 ms and loads an AdMob interstitial only if AppLovin
        // initialisation has not completed by then.
        handler.postDelayed(() -> {
            // Check done initialize return inside
            if (loadedAdsList[0]) return;
            PreferenceHelper preferenceHelper1 = AppSession.getInstance(this).preferences;
            assert preferenceHelper1 != null;
            loadAdmobInterstitial(preferenceHelper1);
        }, 5000);

        // Init Sdk Pangle Lite
        PAGConfig config = new PAGConfig.Builder().appId("YOUR_PANGLE_APP_ID").appIcon(R.mipmap.ic_launcher).build();
        PAGSdk.init(this, config, new PagInitListener(this));
    }

}
