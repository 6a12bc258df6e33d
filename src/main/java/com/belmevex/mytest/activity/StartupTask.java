/*
 * Runs the splash screen's startup work. Setup fills in missing cached values such as user flags,
 * screen sizes and the device id, then starts requests whose callbacks (SplashCallback modes 3 to
 * 5, SyncResultCallback types 0 to 2) save the results. Ads setup runs off the UI thread and posts
 * AppOpenAdManager creation back to it. Navigation posts the screen switch to the UI thread. All
 * steps share the activity's preferenceHelper, repository and isNavigated flag.
 */
package com.belmevex.mytest.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.belmevex.mytest.activity.user.LanguageVersionActivity;
import com.belmevex.mytest.application.AppOpenAdManager;
import com.belmevex.mytest.application.App;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.DeviceUpdateTask;
import com.belmevex.mytest.utils.other.FetchTask;
import com.belmevex.mytest.utils.rest_api.other.EventApiClient;
import com.google.android.gms.ads.MobileAds;
import com.belmevex.mytest.utils.AppHelpers;

/**
 * One runnable covers several startup steps chosen by type. 0 creates the AppOpenAdManager, 1 navigates
 * once, 2 runs setup and network requests, 3 initialises ads, and any other value opens the next
 * screen.
 */
public final class StartupTask implements Runnable {

    public final int type;
    public final SplashScreenActivity activity;

    public StartupTask(SplashScreenActivity activity, int type){
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (type){
            case 0: {
                // The AppOpenAdManager is created only when the application is an App and preferences
                // exist.
                if (activity.getApplication() instanceof App) {
                    App application = (App) activity.getApplication();
                    PreferenceHelper helper = activity.preferenceHelper;
                    // A null helper leaves appOpenAdManager as it was.
                    if (helper != null)
                        application.appOpenAdManager = new AppOpenAdManager(application, helper);
                }
                break;
            }
            case 1:
                // isNavigated is set before posting, so repeated calls post the screen switch only
                // once.
                if (!activity.isNavigated) {
                    activity.isNavigated = true;
                    activity.runOnUiThread(new StartupTask(activity, 4));
                }
                break;
            case 2: {
                PreferenceHelper helper = activity.preferenceHelper;
                // Each of the two slots is filled only while it is unset (0): with 1 when a user
                // id is stored, otherwise with 2. On a first launch with user id 0, both slots get
                // 2.
                if (helper.getIdNewUser(0) == 0)
                    helper.setIdNewUser(helper.getUserIdNumber() != 0 ? 1 : 2, 0);
                if (helper.getIdNewUser(1) == 0)
                    helper.setIdNewUser(helper.getUserIdNumber() != 0 ? 1 : 2, 1);
                // A stored user id turns onboarding off, so the default branch then opens
                // MainActivity.
                if (helper.isShowOnboard() && helper.getUserIdNumber() != 0) {
                    SharedPreferences prefs = helper.sharedPreferences;
                    if (prefs != null)
                        AppHelpers.putBoolean(prefs, "show_onboard", false);
                }
                if (helper.getStatusBarHeight().intValue() == 0) {
                    int identifier = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    // getIdentifier returns 0 when the system has no such dimension. The height is
                    // then saved as 0, so the lookup runs again on the next launch.
                    int statusBarHeight = identifier > 0 ? activity.getResources().getDimensionPixelSize(identifier) : 0;
                    SharedPreferences prefs = helper.sharedPreferences;
                    if (prefs != null)
                        AppHelpers.putInt(prefs, "status_bar_height", statusBarHeight);
                }
                // If either size is missing, both are written again from the default display's
                // metrics.
                if (helper.getWidthScreen().intValue() == 0 || helper.getHeightScreen().intValue() == 0) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    SharedPreferences prefs = helper.sharedPreferences;
                    if (prefs != null)
                        AppHelpers.putInt(prefs, "width_screen", displayMetrics.widthPixels);
                    SharedPreferences prefsHeight = helper.sharedPreferences;
                    if (prefsHeight != null)
                        AppHelpers.putInt(prefsHeight, "height_screen", displayMetrics.heightPixels);
                }
                // Replace a missing id, or a legacy id of ten characters whose first nine are digits, with the system ANDROID_ID.
                String storedId = helper.getAndroidId();
                boolean needsNewId = false;
                if (storedId == null || storedId.isEmpty()) {
                    needsNewId = true;
                } else if (storedId.length() == 10) {
                    needsNewId = true;
                    // The loop stops one short of the end, so only the first nine characters are
                    // checked. "123456789X" is replaced and "12345a789X" is kept; an id of any
                    // other length is also kept.
                    for (int i = 0; i < storedId.length() - 1; i++) {
                        char c = storedId.charAt(i);
                        if (!Character.isDigit(c)) {
                            needsNewId = false;
                            break;
                        }
                    }
                }
                if (needsNewId) {
                    String android_id = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
                    SharedPreferences prefs = helper.sharedPreferences;
                    if (prefs != null)
                        AppHelpers.putString("android_id", prefs, android_id != null && !android_id.isEmpty() ? android_id : "migii123");
                }
                // All three requests report to SplashCallback. Mode 3 saves the country code and
                // chains the ads request, mode 4 handles the server time in onResponse, and mode 5
                // keeps the question details through the default onSelect branch.
                new EventApiClient("http://ip-api.com/").fetchCountryCode(new SplashCallback(activity, 3));
                activity.repository.getTimeServer(null, new SplashCallback(activity, 4));
                new FetchTask(null, new SplashCallback(activity, 5)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, "https://service.example/resapi/Questions/countQuestionDetail");
                if (helper.hasPremium() && helper.getDeviceLimit() > 0) {
                    SharedPreferences prefs = helper.sharedPreferences;
                    // The sync flag's key ends with the second user field, so the flag is kept per
                    // token. A missing preference store counts as not synced.
                    boolean notSynced = prefs == null || !prefs.getBoolean("sync_user_device_manager_" + helper.getUserField(1), false);
                    if (notSynced || helper.getAndroidId().isEmpty()) {
                        String accessToken = helper.getUserField(0);
                        String[] value = {helper.getAndroidId(), Build.MODEL, "Android", String.valueOf(Build.VERSION.SDK_INT), "4.0.3"};
                        // The callback gets the first user field as its token. When the update
                        // reports enabled, it asks for the user device manager, and SplashCallback
                        // mode 1 saves the answer.
                        DeviceUpdateTask task = new DeviceUpdateTask(new SyncResultCallback(activity, accessToken, 2), accessToken);
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, value);
                    }
                }
                String accessToken = helper.getUserField(0);
                String tokenV2 = helper.getUserField(1);
                if (helper.hasPremium() && !accessToken.isEmpty() && !tokenV2.isEmpty()) {
                    // Both lists are fetched from offset 0 with up to 50 entries each. The
                    // callbacks get the second user field and pass it as the first argument when
                    // saving history.
                    activity.repository.getPracticeListV2(helper.getUserIdNumber(), "practice", 50, 0, accessToken, null, new SyncResultCallback(activity, tokenV2, 0));
                    activity.repository.getHistoryTestListV2(helper.getUserIdNumber(), "test", 50, 0, accessToken, null, new SyncResultCallback(activity, tokenV2, 1));
                }
                break;
            }
            case 3:
                // This runs on the worker thread started in onMobileAdsReady. AppOpenAdManager creation
                // is then posted to the UI thread.
                MobileAds.initialize(activity, new AdsInitListener());
                activity.runOnUiThread(new StartupTask(activity, 0));
                break;
            default: {
                PreferenceHelper helper = activity.preferenceHelper;
                // This branch is reached through type 1 on the UI thread. Onboarding opens
                // LanguageVersionActivity; otherwise MainActivity gets the launch intent's search
                // word and the activity's notifyType.
                Intent intent = new Intent(activity, helper.isShowOnboard() ? LanguageVersionActivity.class : MainActivity.class);
                if (!helper.isShowOnboard()) {
                    if (activity.getIntent() != null)
                        intent.putExtra("WORD_SEARCH", activity.getIntent().getStringExtra("WORD_SEARCH"));
                    intent.putExtra("KEY_NAVIGATION", activity.notifyType);
                } else {
                    SharedPreferences prefs = helper.sharedPreferences;
                    if (prefs != null)
                        AppHelpers.putBoolean(prefs, "new_user_device_manager", true);
                }
                activity.startActivity(intent);
                // finish removes the splash screen, so Back from the next screen does not return
                // to it.
                activity.finish();
                break;
            }
        }
    }
}
