/*
 * Puts three MainActivity callback roles in one object, and the mode fixed at construction picks
 * what each method does. execute handles navigation, the rating dialog, the promo image and the
 * back-press exit. onEnabled handles two yes/no outcomes. onResponse handles either an
 * event-certificate reply or a theory-version reply. Every branch works through the activity's
 * public fields. resumeFlag and dialogShowing are raised here to block repeat launches and
 * dialogs.
 */
package com.belmevex.mytest.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.practice.LevelActivity;
import com.belmevex.mytest.activity.user.DownloadManagerActivity;
import com.belmevex.mytest.activity.user.event_certificate.EventGetCertificateActivity;
import com.belmevex.mytest.data.theory.TheoryVersion;
import com.belmevex.mytest.data.user.EventCertificate;
import com.belmevex.mytest.utils.helper.ActionClickListener;
import com.belmevex.mytest.utils.helper.DialogClickListener;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.DismissDispatcher;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import ad.impl.MultiCallback;
import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.storage.CommonUtils;

import retrofit2.Response;

// Dispatches the MainActivity actions and callbacks selected by mode
public final class MainActivityCallback implements Command, ResponseCallback, EnabledListener {
    /**
     * All three methods read this value, so 1 runs the default branch of execute and onEnabled but
     * the certificate branch of onResponse.
     */
    public final int mode;
    public final MainActivity activity;

    public MainActivityCallback(MainActivity mainActivity, int type) {
        mode = type;

        activity = mainActivity;
    }

    @Override
    public void execute() {
        switch (mode) {
            case 0:
                Intent intent = new Intent();
                // From API 26 the app's own notification settings screen exists. Older versions
                // fall back to the app details screen, addressed by a package: URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
                } else {
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse("package:" + activity.getPackageName()));
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            case 2:
                activity.syncRunning = true;
                break;
            case 4:
                // Once resumeFlag is true, later calls do nothing until something resets it. Mode
                // 13 shares the same flag, so whichever launch runs first blocks the other.
                if (!activity.resumeFlag) {
                    activity.resumeFlag = true;
                    activity.startActivity(new Intent(activity, DownloadManagerActivity.class));
                }
                break;
            case 5:
                DialogHelper.openUrl(activity, activity.getResources().getString(R.string.fb_tool));
                break;
            case 6:
                // An empty user field 0 leads to the rating dialog instead of the certificate
                // screen.
                if (activity.appHelper.getUserField(0).isEmpty())
                    DialogHelper.showRatingDialog(activity, activity.recommendCallback);
                else
                    activity.startActivity(new Intent(activity, EventGetCertificateActivity.class));
                break;
            case 8:
                // dialogShowing stops a second rating dialog from stacking. Modes 12 and 14 clear
                // it again.
                if (!activity.dialogShowing) {
                    activity.dialogShowing = true;
                    // Positive clicks go through clickCallback and dismissal through
                    // dismissCallback, which are MainActivityCallback2 objects with modes 2 and 3.
                    MainActivityCallback2 clickCallback = new MainActivityCallback2(activity, 2);
                    MainActivityCallback2 dismissCallback = new MainActivityCallback2(activity, 3);
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_Material_MaterialAlertDialog);
                    View layout = activity.getLayoutInflater().inflate(R.layout.rating_dialog, null);
                    CardView button_positive = layout.findViewById(R.id.btn_positive);
                    CardView button_negative = layout.findViewById(R.id.btn_negative);
                    builder.setView(layout);
                    AlertDialog dialog = builder.create();
                    // getWindow can return null, so the transparent background is applied only
                    // when a window exists.
                    if (dialog.getWindow() != null) {
                        CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
                    }
                    button_negative.setBackgroundResource(R.drawable.ripple_selectable);
                    // The negative button closes through ActionClickListener with code 13. The
                    // positive one goes through DialogClickListener with code 2.
                    button_negative.setOnClickListener(new ActionClickListener(dialog, 13));
                    button_positive.setOnClickListener(new DialogClickListener(clickCallback, dialog, 2));
                    dialog.setOnDismissListener(new DismissDispatcher(dismissCallback, 3));
                    dialog.show();
                }
                break;
            case 9:
                activity.handleAction();
                break;
            case 11:
                activity.logFirebaseEvent(null, "dialog_popup_auto_sale_click");
                activity.showPremiumTab(0, false);
                break;
            case 12:
                // Clears the guard before loading the promo image, so a later mode-8 call can show
                // the dialog again.
                activity.dialogShowing = false;
                activity.loadPromoImage();
                break;
            case 13:
                if (!activity.resumeFlag) {
                    activity.resumeFlag = true;
                    // Records whether the level was 1 at launch time.
                    activity.levelPending = activity.appHelper.getLevel() == 1;
                    Intent intent_ = new Intent(activity, LevelActivity.class);
                    // Launched through levelLauncher, so its result handler runs with levelPending
                    // already set.
                    activity.levelLauncher.launch(intent_);
                }
                break;
            case 14:
                // Clears the guard only, without loading the promo image as mode 12 does.
                activity.dialogShowing = false;
                break;
            default:
                // A second press within 3000 ms finishes the activity. With timestamp 10000, a
                // press at 12500 finishes, since 13000 > 12500. A press at 14000 shows the toast
                // and stores 14000 instead.
                if (activity.timestamp + 3000L > System.currentTimeMillis()) {
                    activity.finish();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.press_back_again_exit_app), Toast.LENGTH_SHORT).show();
                    activity.timestamp = System.currentTimeMillis();
                }
                break;
        }
    }

    @Override
    public void onEnabled(boolean enabled) {
        switch (mode) {
            // Mode 3 acts only on true, starting the user sync, and ignores false.
            case 3:
                if (enabled)
                    DialogHelper.syncUserProcess(activity);
                break;
            default:
                // The event name records the choice. True then moves to tab 0, and false loads the
                // promo image.
                activity.logFirebaseEvent(null, enabled ? "home_guilde_start_click" : "home_guilde_close_click");
                if (enabled)
                    activity.selectTab(0);
                else
                    activity.loadPromoImage();
                break;
        }
    }

    @Override
    public void onResponse(Response response) {
        switch (mode) {
            case 1:
                // A null response or body skips straight to the notify request below.
                if (response != null && response.body() != null) {
                    EventCertificate event = (EventCertificate) response.body();
                    // All four times are boxed values that get unboxed below, so each must be
                    // present.
                    if (event.getData() != null && event.getData().getStartTime() != null && event.getData().getEndTime() != null &&
                            event.getData().getServerTime() != null) {
                        long mCurrentEndEvent = event.getData().getEndTime();
                        // The comparison is strict. With start 100 and end 200, a server time of
                        // 150 passes, while a server time of 100 or 200 does not.
                        if (event.getData().getStartTime() < event.getData().getServerTime() &&
                                event.getData().getServerTime() < mCurrentEndEvent) {
                            PreferenceHelper helper = activity.appHelper;
                            SharedPreferences preferences = helper.sharedPreferences;
                            // The last seen end time is keyed by user id and reads as 0 without
                            // preferences.
                            long lastTimeEndEvent = preferences != null
                                    ? preferences.getLong("lastTimeEndEventCertificate_v1_" + helper.getUserIdNumber(), 0L) : 0L;
                            // A new end time marks a new event. The skip flag is cleared, the
                            // notify dialog is re-enabled and the end time is saved, so these
                            // resets happen once per event.
                            if (lastTimeEndEvent != mCurrentEndEvent) {
                                activity.appHelper.setClickSkipEventCertificate(false);
                                activity.appHelper.setRestApiDialogEventCertificate(true);
                                helper = activity.appHelper;
                                preferences = helper.sharedPreferences;
                                if (preferences != null) {
                                    preferences.edit().putLong("lastTimeEndEventCertificate_v1_" + helper.getUserIdNumber(), mCurrentEndEvent).apply();
                                }
                            }
                            helper = activity.appHelper;
                            preferences = helper.sharedPreferences;
                            // A user who skipped this event keeps the banner hidden, and
                            // eventCertificateShown mirrors the banner's visibility.
                            if (preferences != null && preferences.getBoolean("clickSkipEventCertificate_" + helper.getUserIdNumber(), false)) {
                                activity.binding.layoutEventCertificate.setVisibility(View.GONE);
                                activity.eventCertificateShown = false;
                            } else {
                                activity.eventCertificateShown = true;
                                activity.binding.layoutEventCertificate.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }

                // Runs for every mode-1 reply, even when the response was null or the event check
                // failed.
                String userId = activity.appHelper.getUserField(0);
                PreferenceHelper userHelper = activity.appHelper;
                SharedPreferences userPreferences = userHelper.sharedPreferences;
                // The dialog flag defaults to true when it was never stored. A non-empty user id
                // is required, and missing preferences block the request.
                if (userPreferences != null && userPreferences.getBoolean("restApiDialogEventCertificate_" + userHelper.getUserIdNumber(), true)
                        && !userId.isEmpty()) {
                    String title = activity.getString(R.string.event_is_updating);
                    String message = activity.getString(R.string.receive_notification);
                    activity.swaggerRepository2.getNotifyCertificate(userId, null,
                            new MultiCallback(activity, message, title, 8));
                }
                break;
            default:
                if (response != null && response.body() != null) {
                    PreferenceHelper versionHelper = activity.appHelper;
                    SharedPreferences versionPreferences = versionHelper.sharedPreferences;
                    // The saved version is kept per locale code and reads as 0 when absent.
                    int savedVersion = versionPreferences != null
                            ? versionPreferences.getInt("version_theory_v2_".concat(versionHelper.getLocaleCode()), 0) : 0;
                    // A mismatch clears the cache and then saves the new version. With saved 3 and
                    // server 4, the cache is cleared and 4 is stored, so a later reply of 4 does
                    // nothing.
                    if (savedVersion != ((TheoryVersion) response.body()).getVersion()) {
                        DialogHelper.clearCache(activity);
                        versionHelper = activity.appHelper;
                        int version = ((TheoryVersion) response.body()).getVersion();
                        versionPreferences = versionHelper.sharedPreferences;
                        if (versionPreferences != null) {
                            versionPreferences.edit().putInt("version_theory_v2_".concat(versionHelper.getLocaleCode()), version).apply();
                        }
                    }
                }
                break;
        }
    }
}
