/*
 * Implements several UI and network callback interfaces in one class, and the kind chosen at
 * construction decides which branch of each callback runs against the shared settings fragment.
 * Instances chain into each other: execute kind 9 starts account deletion, whose result comes back
 * through onResponse kind 0. Execute kind 11 and the default hand a new kind 7 or kind 8 instance
 * to the new-device check, and those kinds are the onEnabled branches. Callbacks read and change
 * fragment fields such as pendingRefresh, skipSigninRefresh, isSyncing and notifyEnabled, and
 * persist toggles through the fragment's shared preferences.
 */
package com.belmevex.mytest.fragment.home;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;
import app.callback2.SelectListener;
import app.storage.CommonUtils;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.SplashScreenActivity;
import com.belmevex.mytest.activity.user.RegisterActivity;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.helper.SyncCallbackHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.FetchTask;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PostRequestTask;

import api.callback.ResponseCallback;

import retrofit2.Response;

/** Shared callback for the settings screen; {@code kind} selects which action runs. */
public final class SettingCallback implements ResponseCallback, EnabledListener, SelectListener, Command, IndexListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Fragment whose views, preferences, activity, repository and flags every callback reads or
     * changes.
     */
    public final SettingFragment fragment;
    /**
     * Branch selector. The same number means different actions in onResponse, onEnabled and
     * execute, while onSelect, onScrollChange and onIndex ignore it.
     */
    public final int kind;

    public SettingCallback(SettingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Response response) {
        switch (kind) {
            case 0: {
                // A 200 reply to the deletion started by execute kind 9 signs the user out
                // locally. A null reply or any other code only shows a toast, chosen by whether
                // the network is reachable.
                if (response != null && response.code() == 200) {
                    fragment.signOutUser();
                } else {
                    if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.error_user_server), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(fragment.requireActivity(), fragment.getString(R.string.text_no_connect), Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
            default: {
                // Cleared before the result is checked, so the fragment can start another request
                // even when this one failed.
                fragment.pendingRefresh = false;
                // A null response means nothing arrived, so the toast depends on connectivity. A
                // 401 gets the sign-in error text, and any other code is shown as its number, e.g.
                // "Error 500". No toast appears when the activity is gone.
                if (response == null || response.code() != 200) {
                    if (fragment.mainActivity != null) {
                        if (response == null) {
                            if (NetworkUtils.isNetworkAvailable(fragment.mainActivity)) {
                                Toast.makeText(fragment.mainActivity, fragment.mainActivity.getString(R.string.something_wrong_2), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(fragment.mainActivity, fragment.mainActivity.getString(R.string.no_internet_2), Toast.LENGTH_SHORT).show();
                            }
                        } else if (response.code() == 401) {
                            Toast.makeText(fragment.mainActivity, fragment.mainActivity.getString(R.string.error_signin_incorrect), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(fragment.mainActivity, "Error " + response.code(), Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    fragment.signOutUser();
                }
                break;
            }
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Reports state 4 as true only while scrolling down from a non-zero offset. From 10 to 50
        // gives true, while 0 to 50 or 50 to 10 gives false.
        if (fragment.toggleListener != null) {
            fragment.toggleListener.onToggle(4, scrollY > oldScrollY && oldScrollY > 0);
        }
    }

    @Override
    public void onEnabled(boolean isEnabled) {
        switch (kind) {
            case 1:
                // Kind 1 posts the email notification choice with the user's token field and a
                // status parameter built from 1 or 0. Without network it only shows a toast and
                // notifyEnabled keeps its old value.
                if (NetworkUtils.isNetworkAvailable(fragment.getContext())) {
                    fragment.notifyEnabled = isEnabled;
                    String url = "https://service.example/resapi/Users/updateNotifyEmail?access_token=" + fragment.preferences.getUserField(0);
                    fragment.loadTask = new PostRequestTask(url, fragment.userResponseCallback);
                    String params = CommonUtils.concatIntPrefix(isEnabled ? 1 : 0, "status=");
                    fragment.loadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
                } else {
                    Toast.makeText(fragment.getContext(), fragment.no_connect, Toast.LENGTH_SHORT).show();
                }
                // Every notification toggle logs the same three on/off values. The one being
                // changed comes from isEnabled, and the other two come from stored preferences.
                Bundle bundle = new Bundle();
                bundle.putString("learning_noti", fragment.preferences.isOpenReminderStudy() ? "on" : "off");
                bundle.putString("sales_noti", fragment.preferences.isNotificationSaleOn() ? "on" : "off");
                bundle.putString("email_noti", isEnabled ? "on" : "off");
                fragment.logEvent(bundle, "setting_get_noti_click");
                break;
            case 7:
                // Kind 7, created by execute kind 11, starts the user sync only when the device
                // check answers true.
                if (isEnabled) {
                    DialogHelper.syncUserProcess(fragment.mainActivity);
                }
                break;
            case 8:
                if (isEnabled) {
                    MainActivity context = fragment.mainActivity;
                    int userId = 0;
                    PreferenceHelper preferenceHelper = AppSession.getInstance(context).preferences;
                    // A non-numeric user id leaves userId at 0, which skips the request, as does a
                    // missing network.
                    try {
                        userId = Integer.parseInt(preferenceHelper.getUserField(1));
                    } catch (NumberFormatException ignored) {
                    }
                    if (userId > 0 && NetworkUtils.isNetworkAvailable(context)) {
                        // The id is read again as a string for the query, so the request carries
                        // the stored text, not the parsed number.
                        FetchTask fetchTask = new FetchTask(null, new SyncCallbackHelper(0, context, preferenceHelper));
                        fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                                CommonUtils.concatTwo("https://service.example/resapi/Users/synchronizedRecommendUserGet?id=", preferenceHelper.getUserField(1)));
                    }
                }
                break;
            case 13:
                // Kind 13 stores the study reminder. Turning it off also runs the fragment's
                // taskHandler when one is set.
                if (fragment.preferences.sharedPreferences != null) {
                    AppHelpers.putBoolean(fragment.preferences.sharedPreferences, "open_reminder_study", isEnabled);
                }
                if (!isEnabled && fragment.taskHandler != null) {
                    fragment.taskHandler.execute();
                }
                bundle = new Bundle();
                bundle.putString("learning_noti", isEnabled ? "on" : "off");
                bundle.putString("sales_noti", fragment.preferences.isNotificationSaleOn() ? "on" : "off");
                bundle.putString("email_noti", fragment.preferences.getUserField(6).equals("1") ? "on" : "off");
                fragment.logEvent(bundle, "setting_get_noti_click");
                break;
            default:
                // Any kind not listed above toggles the sale notification.
                if (fragment.preferences.sharedPreferences != null) {
                    AppHelpers.putBoolean(fragment.preferences.sharedPreferences, "notification_sale", isEnabled);
                }
                // With sales notifications on, is_premium mirrors the stored premium state. With
                // them off it is set to true.
                if (isEnabled) {
                    fragment.setUserProperty("is_premium", String.valueOf(fragment.preferences.hasPremium()));
                } else {
                    fragment.setUserProperty("is_premium", String.valueOf(true));
                }
                bundle = new Bundle();
                bundle.putString("learning_noti", fragment.preferences.isOpenReminderStudy() ? "on" : "off");
                bundle.putString("sales_noti", isEnabled ? "on" : "off");
                bundle.putString("email_noti", fragment.preferences.getUserField(6).equals("1") ? "on" : "off");
                fragment.logEvent(bundle, "setting_get_noti_click");
                break;
        }
    }

    @Override
    public void onSelect(String value) {
        // Does nothing when the chosen value equals the stored language. Otherwise it logs and
        // stores it, flags recommended practice names for re-sync, updates the label and restarts
        // through the splash screen.
        if (!fragment.preferences.getLanguageDevice().equals(value)) {
            Bundle bundle = new Bundle();
            bundle.putString("language", value);
            fragment.logEvent(bundle, "setting_language_click");
            if (fragment.preferences.sharedPreferences != null)
                AppHelpers.putString("language_device", fragment.preferences.sharedPreferences, value);
            fragment.preferences.setSyncNameRecommendPractice(true);
            fragment.tv_language.setText(DialogHelper.getLanguageName(fragment.getContext(), value));
            if (fragment.mainActivity != null) {
                fragment.startActivity(new Intent(fragment.mainActivity, SplashScreenActivity.class));
                fragment.mainActivity.finish();
            }
        }
    }

    @Override
    public void execute() {
        switch (kind) {
            case 3:
                // The flag is set before launching so a second call does not open another sign-in
                // screen. Request code 9 sends the result to the main activity's onActivityResult.
                if (!fragment.skipSigninRefresh) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "setting");
                    fragment.logEvent(bundle, "signin_src_view");
                    fragment.skipSigninRefresh = true;
                    fragment.mainActivity.startActivityForResult(new Intent(fragment.mainActivity, SigninActivity.class), 9);
                }
                break;
            case 4:
                // The same guard applies to the registration screen, which is started without
                // expecting a result.
                if (!fragment.skipSigninRefresh) {
                    Bundle bundle = new Bundle();
                    bundle.putString("source", "setting");
                    fragment.logEvent(bundle, "signup_scr_view");
                    fragment.skipSigninRefresh = true;
                    fragment.startActivity(new Intent(fragment.mainActivity, RegisterActivity.class));
                }
                break;
            case 6:
                if (fragment.mainActivity != null) {
                    fragment.mainActivity.showPremiumDialog("setting_click_display", null);
                }
                break;
            case 9:
                // The new kind 0 instance receives the deletion reply in onResponse.
                fragment.swaggerRepository.deleteAccount(fragment.preferences.getUserField(0), null, new SettingCallback(fragment, 0));
                break;
            case 10:
                fragment.isSyncing = false;
                break;
            case 11:
                // Kind 11 passes a kind 7 instance to the new-device check, and any unlisted kind
                // passes a kind 8 instance. Both are onEnabled branches.
                DialogHelper.checkNewUserDevice(fragment.mainActivity, new SettingCallback(fragment, 7));
                break;
            default:
                DialogHelper.checkNewUserDevice(fragment.mainActivity, new SettingCallback(fragment, 8));
                break;
        }
    }

    @Override
    public void onIndex(int index) {
        // Index 0 opens a feedback email and 1 opens a messaging link. Other indexes do nothing.
        switch (index) {
            case 0:
                DialogHelper.sendFeedbackEmail(fragment.mainActivity);
                break;
            case 1:
                DialogHelper.openUrl(fragment.mainActivity, "https://www.facebook.com/messages/t/100000000000000");
                break;
        }
    }
}
