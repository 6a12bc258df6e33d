/*
 * Handles the responses to the splash screen's startup requests and saves what they return in
 * shared preferences. The mode picks the onSelect branch: 1 keeps the device id from the user
 * device manager, 2 caches in-house ads, and 3 saves the country code and then asks for ads with a
 * mode-2 callback. Any other mode keeps the question detail JSON. onResponse saves the server
 * time, falling back to the device clock, and onMobileAdsReady starts ads setup on a worker
 * thread.
 */
package com.belmevex.mytest.activity;

import android.content.SharedPreferences;

import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.data.user.UserDeviceManagerJSONObject;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.restapiadsinhouse.AdsApiClient;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import api.callback.ResponseCallback;
import consent.ConsentManager;
import app.callback2.SelectListener;
import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class SplashCallback implements ConsentManager.ReadyCallback, SelectListener, ResponseCallback {

    public final int mode;
    public final SplashScreenActivity activity;

    public SplashCallback(SplashScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onMobileAdsReady() {
        // getAndSet(true) returns the old flag, so only the first ready call with ad consent
        // starts the thread; later calls see true and do nothing.
        if (activity.consentManager.consentInformation.canRequestAds() && !activity.adsStarted.getAndSet(true))
            new Thread(new StartupTask(activity, 3)).start();
    }

    @Override
    public void onSelect(String s) {
        PreferenceHelper helper = activity.preferenceHelper;
        switch (mode) {
            case 1: {
                // User device manager response
                UserDeviceManagerJSONObject object = null;
                // A null, empty or unparsable body leaves object null, and the stored sync state
                // stays as it was.
                if (s != null && !s.isEmpty()) {
                    try {
                        object = new Gson().fromJson(s, UserDeviceManagerJSONObject.class);
                    } catch (JsonSyntaxException e) {
                        // Malformed response is treated as no result.
                    }
                }
                if (object != null) {
                    List<UserDeviceManagerJSONObject.User> users = object.getUser();
                    if (users != null && !users.isEmpty()) {
                        // Only the first user's device id is used. An empty id leaves both the
                        // sync flag and the device origin unchanged.
                        String deviceId = users.get(0).getDeviceId();
                        if (!deviceId.isEmpty()) {
                            helper.setSyncUserDeviceManager(Boolean.TRUE);
                            helper.setDeviceOrigin(deviceId);
                        }
                    }
                }
                break;
            }
            case 2: {
                // Ads in house response
                AdsInHouseJSONObject object = null;
                if (s != null && !s.isEmpty()) {
                    try {
                        object = new Gson().fromJson(s, AdsInHouseJSONObject.class);
                    } catch (JsonSyntaxException e) {
                        // Malformed response is treated as no result.
                    }
                }
                if (object != null) {
                    if (object.getAds() != null) {
                        // Only the ads list is serialised again, so the cache holds the list and
                        // not the whole response. A response without ads clears the cache to an
                        // empty string.
                        String adsJson = new Gson().toJson(object.getAds());
                        SharedPreferences prefs = helper.sharedPreferences;
                        if (prefs != null)
                            AppHelpers.putString("ads_in_house", prefs, adsJson);
                    } else {
                        SharedPreferences prefs = helper.sharedPreferences;
                        if (prefs != null)
                            AppHelpers.putString("ads_in_house", prefs, "");
                    }
                    // The outdated flag is cleared only when the response parsed; a failed fetch
                    // leaves it set.
                    if (helper.isAdsInHouseOutdated())
                        helper.setAdsInHouseOutdated(false);
                }
                // This runs even when the ads response failed: a notify time stamp older than the
                // stored server time is reset to 0.
                if (helper.getTimeStampNotify() < helper.getTimeStamp()) {
                    SharedPreferences prefs = helper.sharedPreferences;
                    if (prefs != null)
                        AppHelpers.putLong(prefs, "time_stamp_notify", 0L);
                }
                break;
            }
            case 3: {
                // Country code response, then request ads in house
                if (s != null && !s.isEmpty()) {
                    SharedPreferences prefs = helper.sharedPreferences;
                    if (prefs != null)
                        AppHelpers.putString("countryCode", prefs, s);
                }
                // The ads request runs whether or not a code arrived and uses whatever country
                // code is stored, which may come from an earlier launch.
                new AdsApiClient().fetchAds(helper.getCountryCode(), helper.getLocaleCode(), new SplashCallback(activity, 2));
                break;
            }
            default: {
                // Question detail response
                if (s != null && !s.isEmpty()) {
                    QuestionDetailJSONObject object = null;
                    try {
                        object = new Gson().fromJson(s, QuestionDetailJSONObject.class);
                    } catch (JsonSyntaxException e) {
                        // Malformed response is treated as no result.
                    }
                    // The raw response text is saved, not a serialised object, and only when it
                    // parses with a non-null question list.
                    if (object != null && object.getQuestions() != null) {
                        SharedPreferences prefs = helper.sharedPreferences;
                        if (prefs != null)
                            AppHelpers.putString("detail_question_json", prefs, s);
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        PreferenceHelper helper = activity.preferenceHelper;
        if (response != null && response.code() == 200) {
            try {
                // A missing body is parsed as empty text, which throws JSONException. A body
                // without a "time" field throws too, and both cases drop to the device-time
                // fallback.
                long time = new JSONObject(response.body() != null ? (String) response.body() : "").getLong("time");
                SharedPreferences prefs = helper.sharedPreferences;
                if (prefs != null)
                    prefs.edit().putLong("time_stamp", time).apply();
                // Clear the exam recommendation once it is older than a week.
                long recommendTime = prefs == null ? 0L : prefs.getLong("time_recommend_exam", 0L);
                // 604800000 ms is 7 × 24 × 3600 × 1000. A recommendation saved eight days ago
                // exceeds it and is reset to 0; one saved six days ago is kept. A stored 0 means
                // none and is skipped.
                if (recommendTime > 0L && System.currentTimeMillis() - recommendTime > 604800000L && prefs != null)
                    prefs.edit().putLong("time_recommend_exam", 0L).apply();
                // Returning here skips the fallback, so a server time always wins over the device
                // clock.
                return;
            } catch (JSONException e) {
                // Fall back to the device time below.
            }
        }
        // The device time is written only when no time stamp was ever stored, so an earlier server
        // time is kept.
        if (helper.getTimeStamp() == 0L) {
            SharedPreferences prefs = helper.sharedPreferences;
            if (prefs != null)
                AppHelpers.putLong(prefs, "time_stamp", new Date().getTime());
        }
    }
}
