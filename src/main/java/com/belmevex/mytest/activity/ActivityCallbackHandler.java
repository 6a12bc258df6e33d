/*
 * Routes several asynchronous callbacks back into an activity, along with one extra value supplied
 * at construction. Each callback casts the stored activity to the subclass it needs and casts data
 * to the type it expects. It then writes the outcome to preferences, a file, the user profile or
 * the activity's fields. One instance serves one callback, so the caller must pair the right
 * activity and data with the listener interface it registers.
 */
package com.belmevex.mytest.activity;

import android.content.SharedPreferences;
import android.widget.Toast;

import api.callback.ResponseCallback;
import app.callback2.EnabledListener;
import app.callback2.SelectListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import event.HomeSection;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;
import com.belmevex.mytest.utils.AppHelpers;

public final class ActivityCallbackHandler implements ProductDetailsResponseListener, ResponseCallback, SelectListener, EnabledListener, OnCompleteListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Holds an ArrayList<String> for onEnabled, an AlertDialog for onSelect, a String for
     * onResponse, a FirebaseRemoteConfig for onComplete and a List<ProductDetails> for
     * onProductDetailsResponse; any other type fails at the cast.
     */
    public final Object data;

    public ActivityCallbackHandler(androidx.appcompat.app.AppCompatActivity activity, Object data) {
        this.activity = activity;
        this.data = data;
    }


    @Override
    public void onEnabled(boolean value) {
        MainActivity a = (MainActivity) activity;
        // Only true does anything; an empty list is written as an empty string rather than being
        // serialized.
        if (value) {
            ArrayList<String> arr = (ArrayList<String>) data;
            if (DialogHelper.writeTextFile(a, "my_grammar_v2.json", arr.isEmpty() ? "" : AppHelpers.toJson(arr))) {
                // The grammar section refresh is posted only when the write reports success, so a
                // failed write sends no event.
                org.greenrobot.eventbus.EventBus.getDefault().post(new HomeSection(HomeSection.SectionType.MY_GRAMMAR));
            }
        }
    }

    @Override
    public void onSelect(String result) {
        MainActivity a = (MainActivity) activity;
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) data;
        // A null or empty result, or a missing dialog, is ignored and the dialog stays open.
        if (dialog != null && result != null && !result.isEmpty()) {
            UserProfileMigii migii = a.appHelper.getUserProfile();
            if (migii != null) {
                migii.setAccessToken(result);
                // The whole profile is re-serialized with the new access token and saved before
                // the dialog closes; without a stored profile a short toast appears and the dialog
                // remains open.
                a.appHelper.saveJsonProfileUser(new Gson().toJson(migii));
                dialog.dismiss();
            } else {
                Toast.makeText(a, "Pro nil", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        BaseActivity a = (BaseActivity) activity;
        // A null response maps to -1, so only an HTTP 200 marks the value in data as tracked;
        // other codes change nothing.
        int resCode = response != null ? response.code() : -1;
        if (resCode == 200) {
            a.appHelper.setTrackingUserMigii((String) data);
        }
    }

    @Override
    public void onComplete(Task task) {
        // The task is not read; each setting comes straight from the config in data and goes
        // either through raw SharedPreferences, when they exist, or through putStringPair.
        SplashScreenActivity a = (SplashScreenActivity) activity;

        FirebaseRemoteConfig mFirebaseRemoteConfig = (FirebaseRemoteConfig) data;
        boolean active_sale_local_lifetime = mFirebaseRemoteConfig.getBoolean("active_sale_local_lifetime");
        SharedPreferences sp = a.preferenceHelper.sharedPreferences;
        if (sp != null) {
            AppHelpers.putBoolean(sp, "activeSaleLocalSkuLifeTime", active_sale_local_lifetime);
        }

        String bank_info_japan = mFirebaseRemoteConfig.getString("bank_info_japan");
        SharedPreferences sharedPreferences = a.preferenceHelper.sharedPreferences;
        if (sharedPreferences != null) {
            AppHelpers.putString("bank_info_japan", sharedPreferences, bank_info_japan);
        }

        String remote_image_online_exam = mFirebaseRemoteConfig.getString("remote_image_online_exam_v4");
        a.preferenceHelper.putStringPair("remote_image_online_exam_v4", remote_image_online_exam);

        boolean popup_research = mFirebaseRemoteConfig.getBoolean("popup_research");
        // The boolean is stored as the text "true" or "false".
        a.preferenceHelper.putStringPair("popup_research", String.valueOf(popup_research));

        String admob_remote_android = mFirebaseRemoteConfig.getString("admob_remote_android");
        a.preferenceHelper.putStringPair("admob_remote_android", admob_remote_android);

        String test_admob_remote_android = mFirebaseRemoteConfig.getString("test_admob_remote_android");
        a.preferenceHelper.putStringPair("test_admob_remote_android", test_admob_remote_android);

        String app_open_ads_android = mFirebaseRemoteConfig.getString("app_open_ads_android");
        a.preferenceHelper.putStringPair("app_open_ads_android", app_open_ads_android);

        String iap_remote = mFirebaseRemoteConfig.getString("iap_remote");
        // Without both parentheses there are no entries, so none of the parsing below runs and no
        // plan list is stored.
        if (!iap_remote.contains("(") || !iap_remote.contains(")")) {
            return;
        }
        // Each entry in parentheses holds five dash-separated fields; fields 3 and 4 are matched against country and plan
        Pattern pattern = Pattern.compile("\\([^()]*\\)");
        Matcher matcher = pattern.matcher(iap_remote);

        while (matcher.find()) {
            String match = matcher.group();
            // Example: "( 3-12-24-VN-all )" loses its brackets and spaces to become
            // "3-12-24-VN-all", which splits into five fields.
            match = match.replaceAll("\\(", "").replaceAll("\\)", "").replaceAll(" ", "");

            if (!match.contains("-")) {
                continue;
            }
            String[] str_array = match.split("-");
            if (str_array.length != 5) {
                continue;
            }

            // Entries reached while the splash activity is finishing are skipped, so nothing is
            // stored for them.
            if (a.isFinishing()) {
                continue;
            }

            boolean countryOk = false, iapCodePlanOk = false;
            ArrayList<String> iaps = new ArrayList<>();
            // Collects each of 3, 12 and 24 at most once from any field, so an entry qualifies
            // only if all three appear.
            for (String sku : str_array) {
                if (!iaps.contains("3") && sku.equals("3")) {
                    iaps.add("3");
                } else if (!iaps.contains("12") && sku.equals("12")) {
                    iaps.add("12");
                } else if (!iaps.contains("24") && sku.equals("24")) {
                    iaps.add("24");
                }
            }

            String plan_text = a.getString(R.string.txt_text_plan);
            if (a.preferenceHelper.getCountryCode().equalsIgnoreCase(str_array[3]) || "all".equalsIgnoreCase(str_array[3])) {
                countryOk = true;
            }
            if (plan_text.equalsIgnoreCase(str_array[4]) || "all".equalsIgnoreCase(str_array[4])) {
                iapCodePlanOk = true;
            }

            // For "3-12-24-VN-all", a user whose country code is VN passes both checks and the
            // five fields are stored as a JSON array; the first qualifying entry wins and later
            // entries are never read.
            if (countryOk && iapCodePlanOk && iaps.size() == 3) {
                String iapRemote = new Gson().toJson(str_array);
                sp = a.preferenceHelper.sharedPreferences;
                if (sp == null) {
                    return;
                }
                AppHelpers.putString("iapRemoteFirebase", sp, iapRemote);
                return;
            }
        }
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List list) {
        BaseActivity a = (BaseActivity) activity;
        // Copies the earlier products from data and appends this response's list, so the activity
        // receives both together in a new list.
        ArrayList<ProductDetails> productDetailsList = new ArrayList<>((List<ProductDetails>) data);
        productDetailsList.addAll(list);
        a.pendingItems = productDetailsList;
    }
}
