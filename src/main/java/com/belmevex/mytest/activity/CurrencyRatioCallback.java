/*
 * Converts a currency-rate response into the older CurrencyRatio format and caches it in
 * preferences. Separately, once a Task yields its string result, it sends device and user details
 * to a tracking service. Both paths use MainActivity's appHelper for storage and the user profile.
 * Both also use the language code given at construction: onResponse records it after caching
 * rates, and onComplete sends it as lang_app.
 */
package com.belmevex.mytest.activity;

import android.content.res.Resources;
import android.os.Build;

import com.belmevex.mytest.data.other.CurrencyRatio;
import com.belmevex.mytest.data.other.CurrencyRatioV2;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.rest_api.other.TrackingClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import java.util.HashMap;

import api.callback.ResponseCallback;
import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class CurrencyRatioCallback implements ResponseCallback, CurrencyRatioListener, OnCompleteListener {
    /**
     * Language code stored next to the cached rates and sent as lang_app with the tracking data.
     */
    public final String languageCode;
    public final MainActivity activity;

    public CurrencyRatioCallback(MainActivity mainActivity, String str) {
        this.activity = mainActivity;
        this.languageCode = str;
    }

    @Override
    public final void onResponse(Response response) {
        int i = MainActivity.UNSET_TAB;
        BaseActivity mainActivity = this.activity;
        // A null response, body, data or rate object ends the call with nothing stored, so any
        // earlier cache stays as it was.
        if (response != null && response.body() != null && ((CurrencyRatioV2) response.body()).getData() != null
                && ((CurrencyRatioV2) response.body()).getData().getRate() != null) {
            CurrencyRatio.Data dataV1 = null;
            // The USD rate is the common base. Without it no ratios are built, dataV1 stays null,
            // and the save below is skipped.
            if (response.body() != null && ((CurrencyRatioV2) response.body()).getData() != null && (((CurrencyRatioV2) response.body()).getData().getRate().getUsd() != null)) {
                double usdRatioFrom = ((CurrencyRatioV2) response.body()).getData().getRate().getUsd();
                // Each currency's ratio comes from MainActivity.divideSafe, given the USD rate and
                // that currency's rate. usdFrom pairs USD with itself.
                Double jpyFrom = MainActivity.divideSafe(usdRatioFrom, ((CurrencyRatioV2) response.body()).getData().getRate().getJpy());
                Double vndFrom = MainActivity.divideSafe(usdRatioFrom, ((CurrencyRatioV2) response.body()).getData().getRate().getVnd());
                Double idrFrom = MainActivity.divideSafe(usdRatioFrom, ((CurrencyRatioV2) response.body()).getData().getRate().getIdr());
                Double krwFrom = MainActivity.divideSafe(usdRatioFrom, ((CurrencyRatioV2) response.body()).getData().getRate().getKrw());
                Double cnyFrom = MainActivity.divideSafe(usdRatioFrom, ((CurrencyRatioV2) response.body()).getData().getRate().getCny());
                Double usdFrom = MainActivity.divideSafe(usdRatioFrom, ((CurrencyRatioV2) response.body()).getData().getRate().getUsd());
                Double rubFrom = MainActivity.divideSafe(usdRatioFrom, ((CurrencyRatioV2) response.body()).getData().getRate().getRub());

                // Rate's constructor takes idr, jpy, vnd, krw, cny, usd and rub in that order,
                // which differs from the order computed above. Swapping arguments here would
                // mislabel currencies without any error.
                dataV1 = new CurrencyRatio.Data(new CurrencyRatio.Rate(idrFrom, jpyFrom, vndFrom, krwFrom, cnyFrom, usdFrom, rubFrom));
            }
            if (dataV1 != null) {
                CurrencyRatio dataV2 = new CurrencyRatio(dataV1);

                PreferenceHelper preferenceHelper = mainActivity.appHelper;
                String json = new Gson().toJson(dataV2);
                // The JSON cache is written only when preferences exist, but the language marker
                // below is recorded either way.
                if (preferenceHelper.sharedPreferences != null) {
                    AppHelpers.putString("currencyRation_v3", preferenceHelper.sharedPreferences, json);
                }
                mainActivity.appHelper.putStringPair("checkRestApiCurrencyRatio_v6", languageCode);
            }
        }
    }

    @Override
    public final void onComplete(Task task) {
        int i = MainActivity.UNSET_TAB;
        BaseActivity mainActivity = this.activity;
        // A failed task sends nothing. On success its result is cast to String and sent as
        // fcm_token.
        if (task.isSuccessful()) {
            String str = (String) task.getResult();
            String language = Resources.getSystem().getConfiguration().locale.getLanguage();
            HashMap hashMap = new HashMap();
            UserProfileMigii userProfile = mainActivity.appHelper.getUserProfile();
            // Email and name go in only when a profile exists and the field is non-null, so the
            // map may lack both keys.
            if (userProfile != null && userProfile.getEmail() != null) hashMap.put("email", userProfile.getEmail());
            if (userProfile != null && userProfile.getName() != null) hashMap.put("name", userProfile.getName());
            hashMap.put("device", Build.MODEL);
            hashMap.put("device_id", mainActivity.appHelper.getAndroidId());
            hashMap.put("fcm_token", str);
            hashMap.put("platform", "android");
            hashMap.put("lang_app", languageCode);
            hashMap.put("lang_dv", language);
            hashMap.put("project_id", "YOUR_PROJECT_ID");
            // Unix time in whole seconds, truncated by integer division.
            hashMap.put("timestamp", System.currentTimeMillis() / 1000L);
            new TrackingClient().sendTrackingEvent(hashMap);
        }
    }
}
