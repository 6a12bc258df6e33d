/*
 * Routes callbacks from several home-screen fragments through one object that stores a numeric
 * kind, a target fragment or holder, and a payload. Each interface method casts target and payload
 * according to kind. execute handles taps: opening a practice exam, the settings actions keyed by
 * view id, or the premium support chat. onSelect handles a returned string, either a note report
 * or a saved exam history file. onEnabled saves the profile, and onResponse drives the roadmap
 * requests, where a kind 5 handler that finds a matching history issues the detail request with a
 * new kind 6 handler carrying that history.
 */
package com.belmevex.mytest.fragment.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.SelectListener;
import app.click.ConstantReadClickListener;
import app.storage.CommonUtils;
import api.callback.ResponseCallback;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultSkillTestActivity;
import com.belmevex.mytest.activity.jlpt.new_exam.ResultTestActivity;
import com.belmevex.mytest.activity.user.AccountSettingsActivity;
import com.belmevex.mytest.activity.user.DeleteDataActivity;
import com.belmevex.mytest.activity.user.DownloadManagerActivity;
import com.belmevex.mytest.activity.user.FAQActivity;
import com.belmevex.mytest.activity.user.JLPTTutorialActivity;
import com.belmevex.mytest.adapter.tips_solve_exam.ExamActionClickListener;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.route.RoadMapHistory;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.data.sync_v2.exam.ExamHistoryResultObject;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.fragment.BsFeedbackFragment;
import com.belmevex.mytest.fragment.BsNotificationFragment;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentDialogClickListener;
import com.belmevex.mytest.mvvm.view.activity.practice_question.PrepareActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.DismissCallbackListener;
import com.belmevex.mytest.utils.helper.LanguageCheckedListener;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.view.dialog.BsDisplayFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import retrofit2.Response;
import com.belmevex.mytest.fragment.home.PracticeFragment.PracticeFragmentDeleteHolder;
import com.belmevex.mytest.fragment.home.PracticeFragment.PracticeFragmentLoadingHolder;

/**
 * Each method picks its branch from kind and casts target and payload to the types that branch
 * expects, so the constructor arguments must agree with the callback that will fire; for example,
 * execute with kind 0 needs a PracticeFragment target and a DataJSONObject.Item payload.
 */
public final class HomeActionHandler implements Command, SelectListener, EnabledListener, ResponseCallback {

    /**
     * Selects the branch: onSelect handles 1 and everything else, execute handles 0, 4 and
     * everything else, and onResponse handles 5 and everything else, while onEnabled ignores it.
     */
    public final int kind;
    /**
     * The fragment or holder whose fields the chosen branch reads and updates.
     */
    public final Object target;
    /**
     * Branch-specific data such as the exam item, the clicked View, the note id string, the region
     * code, the route id or the matched roadmap history.
     */
    public final Object payload;

    /**
     * Only stores the values; nothing is checked until a callback casts them.
     */
    public HomeActionHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void onEnabled(boolean enabled) {

        // Whatever the kind, target is read as a SettingFragment and payload as the user profile.
        SettingFragment self = (SettingFragment) target;

        // When enabled, the profile takes the stored country code and the fragment's current
        // language, and is then serialised with Gson and saved as the profile JSON; when disabled,
        // nothing is written.
        if (enabled) {
            String country = self.preferences.getCountryCode();
            UserProfileMigii userProfile = (UserProfileMigii) payload;
            userProfile.setCountry(country);
            userProfile.setLanguage(self.language);
            self.preferences.saveJsonProfileUser(new Gson().toJson(userProfile));
        }
    }

    @Override
    public void onSelect(String content) {

        // For kind 1, content is the report text; for any other kind it is the exam result content
        // to be written to a file.
        switch (kind) {
            case 1: {
                PracticeFragmentDeleteHolder self = (PracticeFragmentDeleteHolder) target;
                HashMap<String, String> map = new HashMap<>();
                map.put("content", content);

                    // Posts the report for the note whose id is the payload string, sending the
                    // preference user field at index 0 and the content map; the reply goes to a
                    // HomeHighlightListener with step 4 on the same holder.
                    self.fragment.repository.postReportTakeNote((String) payload, self.fragment.preferences.getUserField(0), map, null, new HomeHighlightListener(self, 4));
                break;
            }
            default: {
                PracticeFragmentLoadingHolder self = (PracticeFragmentLoadingHolder) target;
                // Clears the loading flag and hides the spinner first, so the history view is
                // released even when the activity is gone or saving fails.
                self.fragment.isLoadingHistory = false;
                self.fragment.view_loading.setVisibility(View.GONE);
                ExamHistoryResultObject item = ((JsonResultPostSyncTest.User) payload).getResult();
                MainActivity activity = self.fragment.activity;

                if (activity != null) {
                    // The file is chosen by test type: type 3 writes the skill-test file, and any
                    // other type writes the result file. The screen opens only if the save
                    // succeeds and content is non-empty; otherwise the error toast with suffix 1
                    // appears. An empty string is still passed to saveJlptFile, because the
                    // emptiness check runs after it.
                    if (DialogHelper.saveJlptFile(activity, content, item.getTypeTest() == 3 ? ResultSkillTestActivity.JLPT_JSON_FILE : ResultTestActivity.JLPT_RESULT_FILE) && !content.isEmpty()) {
                        // The result screen matches the file just written and receives IS_HISTORY
                        // true plus the exam id, level, title position, type and practice time
                        // copied from the result object.
                        Intent intent = new Intent(activity, item.getTypeTest() == 3 ? ResultSkillTestActivity.class : ResultTestActivity.class);
                        intent.putExtra("IS_HISTORY", true);
                        intent.putExtra("ID_EXAM", item.getId_jlpt());
                        intent.putExtra("LEVEL", item.getLevel());
                        intent.putExtra("POSITION_TEST", item.getTitle_pos());
                        intent.putExtra("TYPE_EXAM", item.getTypeTest());
                        intent.putExtra("TIME_DID_PRACTICE", item.getTimeDidPractice());
                        activity.startActivity(intent);
                    } else
                        Toast.makeText(activity, self.fragment.getString(R.string.download_file_error) + " 1", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    public void execute() {

        switch (kind) {
            case 0: {


                PracticeFragment self = (PracticeFragment) target;

                // Ignores the tap if the fragment has no activity or is detached. isNavigating is
                // set only when navigation actually starts, so further taps are dropped while it
                // stays true.
                if (self.activity != null && self.isAdded()) {
                    if (!self.isNavigating) {
                        boolean isOnline = NetworkUtils.isNetworkConnected(self.getContext());
                        DataJSONObject.Item item = (DataJSONObject.Item) payload;
                        // Because && binds tighter than ||, being online is enough on its own.
                        // Offline, the exam opens only for premium users whose downloaded list
                        // contains the token built from level and item id; for example, level 3
                        // and id 12 give (N3-12).
                        if (isOnline || self.preferences.hasPremium() && self.preferences.getDownloadExamV2().contains("(N" + self.preferences.getLevel() + "-" + item.getId() + ")")) {
                            self.isNavigating = true;
                            Intent intent = new Intent(self.activity, PrepareActivity.class);
                            // The whole item travels as Gson JSON under DATA, and its type is also
                            // sent separately under TYPE.
                            intent.putExtra("DATA", new Gson().toJson(item));
                            intent.putExtra("TYPE", item.getType());
                            self.startActivity(intent);
                        } else {
                            Toast.makeText(self.getContext(), self.activity.getString(R.string.check_internet), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

                break;
            }
            case 4: {
                SettingFragment self = (SettingFragment) target;


                // For kind 4, the payload is the clicked view, and its id selects the settings
                // action; an id not listed here does nothing.
                final View v = (View) payload;
                switch (v.getId()) {
                    case R.id.icn_top: {
                        // The top icon and the sign-in button play a press animation at scale 0.96
                        // before SettingCallback runs step 4 or step 3 respectively.
                        AnimationHelper.animatePress(v, new SettingCallback(self, 4), 0.96f);
                        break;
                    }
                    case R.id.btn_signin: {
                        AnimationHelper.animatePress(v, new SettingCallback(self, 3), 0.96f);
                        break;
                    }
                    case R.id.btn_signout: {
                        // pendingRefresh is set before the logout request, so taps are ignored
                        // while it is true. The request sends the Android id as device_id and the
                        // preference user field at index 0, and SettingCallback step 5 receives
                        // the reply.
                        if (!self.pendingRefresh) {
                            self.logEvent(null, "signed_out_click");
                            self.pendingRefresh = true;
                            HashMap<String, String> map = new HashMap<>();
                            map.put("device_id", self.preferences.getAndroidId());
                                self.swaggerRepository.accountLogOut(map, self.preferences.getUserField(0), null, new SettingCallback(self, 5));
                        }

                        break;
                    }
                    case R.id.layout_setting_account: {
                        // Request codes 112 here and 111 for FAQ let the fragment tell the two
                        // results apart.
                        self.startActivityForResult(new Intent(self.getContext(), AccountSettingsActivity.class), 112);
                        break;
                    }
                    case R.id.title_text_view: {
                        MainActivity activity = self.mainActivity;
                        String packageName = "";
                        // Without the main activity there is no context to launch from, so this
                        // branch does nothing.
                        if (activity == null) {
                            break;
                        }
                        // Tries the store app's market URI first; if no activity can handle it, or
                        // a NullPointerException is thrown, it falls back to opening the web store
                        // page for the same package name.
                        try {
                            packageName = activity.getPackageName();
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (ActivityNotFoundException | NullPointerException e) {
                            e.printStackTrace();
                            DialogHelper.openUrl(activity, "https://play.google.com/store/apps/details?id=" + packageName);
                        }
                        break;
                    }
                    case R.id.lb_rate: {
                        self.logEvent(null, "setting_rate_click");
                        DialogHelper.showRateDialog(self.mainActivity, null, null);
                        break;
                    }
                    case R.id.lb_share: {
                        self.logEvent(null, "setting_share_app_click");
                        if (self.mainActivity != null) {
                            // Shares the app's store page link as plain text through the system
                            // chooser, titled with share_with.
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("text/plain");
                            intent.putExtra(Intent.EXTRA_SUBJECT, "MyTest");
                            String shareMessage = "https://play.google.com/store/apps/details?id=" + self.mainActivity.getPackageName();
                            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                            self.startActivity(Intent.createChooser(intent, self.share_with));
                        }
                        break;
                    }
                    case R.id.lb_feedback: {
                        self.logEvent(null, "setting_feedback_click");
                        // The feedback sheet gets onBannerAvatarClick as its callback and is shown
                        // only when a fragment manager is available.
                        if (self.getFragmentManager() != null) {
                            BsFeedbackFragment bsFeedbackFragment = BsFeedbackFragment.newInstance(self.onBannerAvatarClick);
                            bsFeedbackFragment.show(self.getFragmentManager(), bsFeedbackFragment.getTag());
                        }
                        break;
                    }
                    case R.id.lb_faq: {
                            self.logEvent(null, "setting_FAQ_click");
                            Intent intent = new Intent(self.mainActivity, FAQActivity.class);
                            self.startActivityForResult(intent, 111);
                        break;
                    }
                    case R.id.lb_contact_us: {
                        self.logEvent(null, "setting_contact_us_click");
                        DialogHelper.sendFeedbackEmail(self.mainActivity);
                        break;
                    }
                    case R.id.lb_JLPT_test_info2: {
                        self.logEvent(null, "setting_jlpt_test_info_click");
                        Intent intent = new Intent(self.mainActivity, JLPTTutorialActivity.class);
                        // JLPTTutorialActivity serves both tutorial entries: type 1 here for the
                        // test info, and type 0 under lb_help.
                        intent.putExtra("type", 1);
                        self.startActivity(intent);
                        break;
                    }
                    case R.id.lb_tech: {
                        self.logEvent(null, "setting_tech_support_click");
                        self.startActivity(DialogHelper.getIntentForUrl(self.getContext(), "https://social.example/tech-support"));
                        break;
                    }
                    case R.id.tv_policy: {
                        self.logEvent(null, "setting_term_click");
                        DialogHelper.openUrl(self.mainActivity, "https://company.example/apps/terms.html");
                        break;
                    }
                    case R.id.lb_help: {
                        self.logEvent(null, "setting_migii_instruction_click");
                        Intent intent = new Intent(self.mainActivity, JLPTTutorialActivity.class);
                        intent.putExtra("type", 0);
                        self.startActivity(intent);
                        break;
                    }
                    case R.id.lb_notification: {

                        // The notification sheet receives a snapshot of the premium, reminder,
                        // sale and login states plus the email setting; the user counts as logged
                        // in when getSignin is above zero.
                        boolean hasPremium = self.preferences.hasPremium();
                        boolean isReminder = self.preferences.isOpenReminderStudy();
                        int notifyEmail = self.notifyEmailValue;
                        boolean isSale = self.preferences.isNotificationSaleOn();
                        boolean hasLogin = self.preferences.getSignin() > 0;
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("IS_PREMIUM", hasPremium);
                        bundle.putBoolean("IS_LEARNING", isReminder);
                        bundle.putBoolean("IS_SALE", isSale);
                        bundle.putBoolean("IS_LOGIN", hasLogin);
                        bundle.putInt("NOTIFY_EMAIL", notifyEmail);

                        BsNotificationFragment bsNotificationFragment = new BsNotificationFragment();
                        bsNotificationFragment.setArguments(bundle);
                        // The sheet's click callbacks are assigned directly from this fragment's
                        // handlers before it is shown with the child fragment manager.
                        bsNotificationFragment.onSignOutClick = self.onSignOutClick;
                        bsNotificationFragment.onUpgradeClick = self.onUpgradeClick;
                        bsNotificationFragment.onTipClick = self.onTipClick;
                        bsNotificationFragment.show(self.getChildFragmentManager(), bsNotificationFragment.getTag());

                        break;
                    }
                    case R.id.lb_facebook: {
                        self.logEvent(null, "setting_CS_click");
                        self.startActivity(DialogHelper.getIntentForUrl(self.getContext(), "https://social.example/app-page/"));
                        break;
                    }
                    case R.id.lb_version: {
                        MainActivity activity = self.mainActivity;
                        // Shows a fixed version label followed by the stored country code, only
                        // when the activity exists.
                        if (activity != null)
                        Toast.makeText(activity, "Version 4.0.3 " + self.preferences.getCountryCode(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case R.id.lb_display: {
                        self.logEvent(null, "setting_click_display");
                        // Opens the display sheet with first argument 0, and SettingCallback step
                        // 6 as its listener.
                        BsDisplayFragment bsDisplayFragment = BsDisplayFragment.newInstance(0, null, new SettingCallback(self, 6));
                        if (!bsDisplayFragment.isAdded())
                            bsDisplayFragment.show(self.getChildFragmentManager(), bsDisplayFragment.getTag());
                        break;
                    }
                    case R.id.lb_language: {
                        AlertDialog.Builder alert_language_dialog = new AlertDialog.Builder(self.mainActivity, R.style.RoundedCornersDialog);
                        LayoutInflater layoutInflater = self.mainActivity.getLayoutInflater();
                        // The language stored for the device takes precedence; the fragment's
                        // language is used only when that stored value is empty.
                        String language = self.preferences.getLanguageDevice().isEmpty() ? self.language : self.preferences.getLanguageDevice();
                        View layout = layoutInflater.inflate(R.layout.dialog_language, null);
                        final RadioButton bt_en = layout.findViewById(R.id.btn_en);
                        final RadioButton bt_vi = layout.findViewById(R.id.btn_vi);
                        final RadioButton bt_zh_tw = layout.findViewById(R.id.btn_zh_tw);
                        final RadioButton bt_zh_cn = layout.findViewById(R.id.btn_zh_cn);
                        final RadioButton bt_es = layout.findViewById(R.id.btn_es);
                        final RadioButton bt_ru = layout.findViewById(R.id.btn_ru);
                        final RadioButton bt_fr = layout.findViewById(R.id.btn_fr);
                        final RadioButton bt_ko = layout.findViewById(R.id.btn_ko);
                        final RadioButton bt_id = layout.findViewById(R.id.btn_id);
                        final RadioButton bt_my = layout.findViewById(R.id.btn_my);
                        final RadioButton bt_de = layout.findViewById(R.id.btn_de);
                        final RadioButton bt_pt = layout.findViewById(R.id.btn_pt);
                        alert_language_dialog.setView(layout);
                        AlertDialog alert = alert_language_dialog.create();
                        if (alert.getWindow() != null) {
                            CommonUtils.setWindowBackgroundColor(alert.getWindow(), 0);
                        }
                        // A one-element array is passed to every radio listener and to the dismiss
                        // listener, so they all share a single mutable slot for the selected code.
                        final String[] languageSelected = {language};
                        // Pre-checks the button for the current code, with the bt_id button
                        // matching the code "in". A code not listed here leaves every button
                        // unchecked.
                        switch (language) {
                            case "en":
                                bt_en.setChecked(true);
                                break;
                            case "vi":
                                bt_vi.setChecked(true);
                                break;
                            case "ru":
                                bt_ru.setChecked(true);
                                break;
                            case "fr":
                                bt_fr.setChecked(true);
                                break;
                            case "ko":
                                bt_ko.setChecked(true);
                                break;
                            case "in":
                                bt_id.setChecked(true);
                                break;
                            case "zh-CN":
                                bt_zh_cn.setChecked(true);
                                break;
                            case "zh-TW":
                                bt_zh_tw.setChecked(true);
                                break;
                            case "es":
                                bt_es.setChecked(true);
                                break;
                            case "my":
                                bt_my.setChecked(true);
                                break;
                            case "de":
                                bt_de.setChecked(true);
                                break;
                            case "pt":
                                bt_pt.setChecked(true);
                                break;
                        }
                        // Each button gets a distinct index from 0 to 11, not in layout order (de
                        // is 1, pt is 2, vi is 3); index 12 is used below for the reminder switch.
                        bt_en.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 0));
                        bt_vi.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 3));
                        bt_zh_tw.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 4));
                        bt_zh_cn.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 5));
                        bt_es.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 6));
                        bt_ru.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 7));
                        bt_fr.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 8));
                        bt_ko.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 9));
                        bt_id.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 10));
                        bt_my.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 11));
                        bt_de.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 1));
                        bt_pt.setOnCheckedChangeListener(new LanguageCheckedListener(languageSelected, alert, 2));
                        // On dismiss, DismissCallbackListener variant 1 receives onSupportClick
                        // and the shared selection array.
                        alert.setOnDismissListener(new DismissCallbackListener(self.onSupportClick, languageSelected, 1));
                        alert.show();
                            break;
                    }
                    case R.id.lb_download_manager: {
                        // skipSigninRefresh is set only when the download manager actually opens,
                        // so later taps are ignored while it is true. Users without valid premium
                        // get the upgrade toast instead, and the flag stays unchanged.
                        if (!self.skipSigninRefresh) {
                            self.logEvent(null, "setting_download_manager_click");
                        if (self.preferences.hasValidPremium()) {
                            self.skipSigninRefresh = true;
                            self.startActivity(new Intent(self.mainActivity, DownloadManagerActivity.class));
                        } else {
                                Toast.makeText(self.mainActivity, self.upgrade_continue, Toast.LENGTH_SHORT).show();
                            }
                            }
                        break;
                    }
                    case R.id.lb_migii_fb: {
                        self.startActivity(DialogHelper.getIntentForUrl(self.getContext(), "https://social.example/groups/app-community"));
                        break;
                    }
                    case R.id.lb_notification_reminder: {
                        MainActivity activity = self.mainActivity;
                        MainActivityCallback2 taskHandler = self.taskHandler;
                        if (activity == null) {
                            break;
                        }
                        AlertDialog.Builder reminderBuilder = new AlertDialog.Builder(activity, R.style.ReminderDialog);
                        View layout = activity.getLayoutInflater().inflate(R.layout.dialog_reminder, null);
                        reminderBuilder.setView(layout);
                        AlertDialog dialog = reminderBuilder.create();
                        if (dialog.getWindow() != null) {
                            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
                        }
                        // Reminder settings are read from the session-wide preferences obtained
                        // through AppSession, not from the fragment's own preferences field.
                        PreferenceHelper preferenceHelper = AppSession.getInstance(activity).preferences;
                        View viewDisable = layout.findViewById(R.id.view_disable);
                        SwitchCompat switchReminder = layout.findViewById(R.id.switch_reminder);
                        // reminderOn and reminderTime are one-element arrays handed to the switch,
                        // time and save listeners, so values changed in the dialog reach the save
                        // handler.
                        final boolean[] reminderOn = {preferenceHelper.isOpenReminderStudy()};
                        switchReminder.setChecked(reminderOn[0]);
                        switchReminder.setOnCheckedChangeListener(new LanguageCheckedListener(reminderOn, viewDisable, 12));
                        // view_disable is visible while the reminder is off and hidden while it is
                        // on; clicks on it go to ConstantReadClickListener variant 3.
                        viewDisable.setVisibility(switchReminder.isChecked() ? View.GONE : View.VISIBLE);
                        viewDisable.setOnClickListener(new ConstantReadClickListener(3));
                        CardView cardSave = layout.findViewById(R.id.card_save);
                        TextView tvTime = layout.findViewById(R.id.tv_time);
                        // A missing stored time falls back to 00:00, which the next step treats as
                        // unset.
                        final String[] reminderTime = {preferenceHelper.getTimeReminderStudy() != null ? preferenceHelper.getTimeReminderStudy() : "00:00"};
                        tvTime.setText(reminderTime[0]);
                        // hour and minute preset in the time picker
                        int[] hourMinute = new int[2];
                        // For 00:00 the picker starts at the current hour and minute; otherwise
                        // the stored text is split on the colon, so 07:30 gives hour 7 and minute
                        // 30. A reminder genuinely stored as 00:00 therefore also opens at the
                        // current time.
                        if (reminderTime[0].equals("00:00")) {
                            Calendar calendar = Calendar.getInstance();
                            hourMinute[0] = calendar.get(Calendar.HOUR_OF_DAY);
                            hourMinute[1] = calendar.get(Calendar.MINUTE);
                        } else {
                            String[] timeParts = preferenceHelper.getTimeReminderStudy().split(":");
                            hourMinute[0] = Integer.parseInt(timeParts[0]);
                            hourMinute[1] = Integer.parseInt(timeParts[1]);
                        }
                        cardSave.setBackground(activity.getResources().getDrawable(R.drawable.bg_button_save));
                        // The time listener receives the hourMinute preset and writes the picked
                        // time into tvTime and reminderTime.
                        tvTime.setOnClickListener(new DocumentDialogClickListener(activity, hourMinute, tvTime, reminderTime, 1));
                        // The save button's listener receives the preferences, both shared arrays,
                        // the task handler and the dialog, so it can store the choice and close
                        // the dialog.
                        cardSave.setOnClickListener(new ExamActionClickListener(preferenceHelper, reminderOn, reminderTime, taskHandler, dialog, 1));
                        dialog.show();
                        break;
                    }
                    case R.id.lb_delete_account: {
                        self.logEvent(null, "setting_delete_account_click");
                        // isSyncing is set before the confirmation dialog opens, so repeat taps
                        // are ignored while it is true; SettingCallback steps 9 and 10 are the
                        // dialog's two callbacks.
                        if (!self.isSyncing) {
                            if (self.mainActivity != null) {
                                self.isSyncing = true;
                                DialogHelper.showChoiceDialogWithDismiss(self.mainActivity, new SettingCallback(self, 9), new SettingCallback(self, 10));

                            }

                        }
                        break;
                    }
                    case R.id.lb_reset_data_migii: {
                        self.logEvent(null, "setting_click_reset_learning");
                        if (self.mainActivity != null) {
                            self.mainActivity.startActivity(new Intent(self.mainActivity, DeleteDataActivity.class));
                        }
                        break;
                    }
                    case R.id.lb_manual: {
                        if (self.mainActivity != null) {
                            self.logEvent(null, "setting_manual_click");
                            self.mainActivity.binding.appBar.setExpanded(true);
                            // Picks tab 2 when the level is 1 or lower and tab 3 otherwise; for
                            // example, level 1 gives 3 - 1 = 2. The app bar is expanded first, and
                            // PracticeFragmentTask step 2 runs 300 ms later through a Handler on
                            // the current thread's looper.
                            self.mainActivity.selectTab(3 - (self.preferences.getLevel() <= 1 ? 1 : 0));
                            new Handler().postDelayed(new PracticeFragmentTask(self, 2), 300L);
                        }
                        break;
                    }
                }


                break;
            }
            default: {
                // Any other kind treats target as UpgradeFragment and payload as a region code;
                // vn, in any case, opens one chat thread, and every other code opens the other.
                UpgradeFragment self = (UpgradeFragment) target;

                if (self.getActivity() != null)
                    if (((String)payload).equalsIgnoreCase("vn")) {
                        DialogHelper.openUrl(self.getActivity(), "https://social.example/messages/t/100000000000001");
                    } else {
                        DialogHelper.openUrl(self.getActivity(), "https://social.example/messages/t/100000000000002");
                    }
                // The support click is logged with Kind set to messenger even when there is no
                // activity and no link was opened.
                Bundle bundle = new Bundle();
                bundle.putString("Kind", "messenger");
                self.logEvent(bundle, "premium_support_click");
                break;
            }
        }
    }

    @Override
    public void onResponse(Response response) {
        switch (kind) {
            case 5: {
                HomeRouteFragment self = (HomeRouteFragment) target;
                // For kind 5, the payload is the route id, which is reused for whichever detail
                // request follows.
                String idRouteMap = (String) payload;
                // When there is no response, no body or an empty list, the details are requested
                // at the target roadmap level from preferences, and HomeRouteCallback step 4
                // handles the reply.
                if (response == null || response.body() == null || ((ArrayList<?>) response.body()).isEmpty()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("level", self.preferences.getTargetRoadmapLevel());
                    self.repository.getRoadMapDetail(map, idRouteMap, null, new HomeRouteCallback(self, 4));
                } else {
                    ArrayList<RoadMapHistory> roadMapHistories = (ArrayList<RoadMapHistory>) response.body();
                    RoadMapHistory target = null;

                    // Takes the first history whose level, ignoring sign, starts with the digit of
                    // the current level; with level 3, both 31 and -3 match but 13 does not. Null
                    // entries and null levels are skipped.
                    for (RoadMapHistory history : roadMapHistories) {
                        if (history == null || history.getLevel() == null) continue;

                        String levelStr = String.valueOf(Math.abs(history.getLevel()));
                        if (levelStr.isEmpty()) continue;

                        String firstChar = String.valueOf(levelStr.charAt(0));
                        if (firstChar.equals(String.valueOf(self.preferences.getLevel()))) {
                            target = history;
                            break;
                        }
                    }

                    // No match hides the loading view and stops. A match requests details at that
                    // exact level with a kind 6 handler, which lands in the default branch below
                    // with the matched history as payload.
                    if (target == null || target.getLevel() == null) {
                        self.hideLoading();
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("level", target.getLevel());
                        self.repository.getRoadMapDetail(map, idRouteMap, null, new HomeActionHandler(6, self, target));
                    }
                }
                break;
            }
            default: {
                HomeRouteFragment self = (HomeRouteFragment) target;
                // Only an HTTP 200 response with a body counts. The body is read as a string id
                // and passed, with the matched history's level, to handleRouteResponse; any other
                // reply hides the loading view.
                if (response != null && response.body() != null && response.code() == 200) {
                    String subId = (String) response.body();
                    RoadMapHistory item = (RoadMapHistory) payload;
                    self.handleRouteResponse(item.getLevel(), subId);
                } else {
                    self.hideLoading();
                }
                break;
            }
        }
    }
}
