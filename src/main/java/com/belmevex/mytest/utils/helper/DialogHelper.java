/*
 * Static helpers that screens call for dialogs, lookups, files and sync. Dialog builders inflate a
 * layout into an AlertDialog or BottomSheetDialog, clear its window background, wire its buttons
 * to the caller's Command or listener objects, and show it. Lookup tables convert between
 * Vietnamese practice-type labels, type ids 1–21 (grouped 1–6, 7–9, 10–15 and 16–21), topic names,
 * icons and localized strings. File helpers read and write text under the app's files folder and
 * parse it with Gson. Two sync calls fetch or post on AsyncTask's thread pool. The later methods
 * only forward to these helpers or to GlobalHelper.
 */
package com.belmevex.mytest.utils.helper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;

import app.callback2.Command;
import app.callback2.SelectListener;
import app.callback2.IndexListener;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.NoteTagHost;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.online_test.adapter.ActionClickListener;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.other.DoubleString;
import com.belmevex.mytest.data.word.ObjectNoteWord;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.callback2.IndexChangeListener;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.adapter.route.AdapterHistoryRoute;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.fragment.route.RouteCallbackHandler;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.Window;
import android.widget.EditText;
import callback.ActionCallback;
import app.callback2.EnabledListener;
import app.callback2.ItemActionListener;
import co.lujun.androidtagview.TagContainerLayout;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.data.user.UserProfileMigii;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentDialogClickListener;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.view.PackageItemTransferItemView;
import com.belmevex.mytest.view.invoice.ItemOtherAccountNumber;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.NonNull;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import java.io.File;
import java.util.Locale;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Parcel;
import android.widget.Toast;
import androidx.core.app.ActivityCompat;
import app.dispatch3.MultiCallback;
import com.belmevex.mytest.data.ItemRecommendJSONObject;
import com.belmevex.mytest.data.PracticeJSONObject;
import com.belmevex.mytest.model.my_model.online_test_model.ObjectJLPT;
import com.belmevex.mytest.database.TypePracticeDao;
import com.belmevex.mytest.fragment.home.PracticeFragmentListener;
import com.belmevex.mytest.fragment.home.PremiumTrialHandler;
import com.belmevex.mytest.fragment.home.SettingCallback;
import com.belmevex.mytest.utils.other.FetchTask;
import com.belmevex.mytest.utils.other.NetworkUtils;
import com.belmevex.mytest.utils.other.PostRequestTask;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.utils.PlatformHelpers;

public class DialogHelper extends GlobalHelper {
    /**
     * Seconds left on the countdown that updateCountdown draws. Callers set it before the first
     * call. Each tick lowers it by one, and rescheduling stops once it reaches 0. The field is
     * static, so every countdown chain shares it: two running chains would both decrement the same
     * value.
     */
    public static int remainingSeconds;

    /**
     * Shows a two-button dialog from layout_dialog_choice. btn_cancel cancels without running
     * anything, and btn_next dismisses and then runs callback. A null activity returns before
     * anything is inflated, so callback can never fire in that case. The alias methods
     * showUpgradeDialog, showRecommendUpdatedDialog, showDeleteNoteDialog and showNoteOptionDialog
     * all reuse this layout.
     */
    public static void showChoiceDialog(final Activity activity, final Command callback) {
        if(activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.layout_dialog_choice, null);

        CardView next = v.findViewById(R.id.btn_next);
        CardView cancel = v.findViewById(R.id.btn_cancel);

        builder.setView(v);
        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            // Colour 0 is fully transparent in ARGB, so the rounded cards of the inflated layout
            // are drawn without the default dialog frame behind them.
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
        }
        cancel.setBackgroundResource(R.drawable.bg_btn_close_toefl_mship);
        // cancel() also dismisses the dialog, so only the callback is skipped on this path.
        cancel.setOnClickListener(view -> dialog.cancel());

        // dismiss() is requested before callback runs, and the callback gets no handle to the
        // dialog, so it cannot keep the dialog open.
        next.setOnClickListener(v12 -> {
            dialog.dismiss();
            callback.execute();
        });

        dialog.show();
    }

    /**
     * Same pattern on layout_dialog_next_practice, plus a dismiss command. The dismiss listener
     * fires on every path that closes the dialog: btn_cancel, btn_go, or a back press. So dismiss
     * also runs after btn_go, in addition to callback. A caller that must tell "go" apart from
     * "closed" has to record that inside callback.
     */
    public static void showChoiceDialogWithDismiss(final Activity activity, final Command callback, final Command dismiss) {
        if(activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.layout_dialog_next_practice, null);

        TextView btn_go = v.findViewById(R.id.btn_go);
        TextView btn_not = v.findViewById(R.id.btn_cancel);

        builder.setView(v);

        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
        }

        btn_not.setOnClickListener(view -> dialog.cancel());

        btn_go.setOnClickListener(v12 -> {
            dialog.dismiss();
            callback.execute();
        });
        // dismiss must be non-null, or closing the dialog throws inside this lambda. It is
        // registered before show(), so it covers the first and only dismissal.
        dialog.setOnDismissListener(dialog1 -> {
            dismiss.execute();
        });
        dialog.show();
    }

    /**
     * Variant on layout_dialog_info_anonymous. btn_cancel cancels, and btn_go dismisses and then
     * runs callback. The empty dismiss listener means nothing else runs on close.
     * showLoginRequiredDialog and showSigninRequiredDialog both land here.
     */
    public static void showInfoDialog(final Activity activity, final Command callback) {
        if(activity == null) return;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        LayoutInflater inflater = activity.getLayoutInflater();
        @SuppressLint("InflateParams") View v = inflater.inflate(R.layout.layout_dialog_info_anonymous, null);

        TextView btn_go = v.findViewById(R.id.btn_go);
        TextView btn_not = v.findViewById(R.id.btn_cancel);

        builder.setView(v);

        final AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
        }
        btn_not.setOnClickListener(view -> dialog.cancel());
        btn_go.setOnClickListener(v12 -> {
            dialog.dismiss();
            callback.execute();
        });
        dialog.setOnDismissListener(dialog1 -> {});
        dialog.show();
    }

    /**
     * Divides a raw count by one million, multiplies by 0.05, then compacts the result with
     * roundCompact. Example: 30,000,000 gives 30 × 0.05 = 1.5, which the two-decimal branch keeps
     * as 1.5; 500,000,000 gives 25.0. Small inputs vanish: 1,000 gives 0.00005, which rounds to
     * 0.0.
     */
    public static float scaleLong(long value) {
        float v2D = ((float) value / (float) 1000000) * 0.05f;
        return (float) roundCompact(v2D);
    }

    /**
     * Makes the fixed phrase clickable wherever it occurs, each with its own span object. If the
     * phrase is absent, pos starts at -1, the loop never runs and the text is left unchanged.
     */
    public static void linkFanpageText(TextView showPath, final ActionClickListener clickListener) {
        // The plain string is used only for index searches. The SpannableString is built from the
        // original CharSequence, so spans already on the text are copied over and the click spans
        // are added on top.
        String s = showPath.getText().toString();
        String[] strings = new String[]{"Migii fanpage"};
        int pos = s.indexOf(strings[0], 0);
        SpannableString ss = new SpannableString(showPath.getText());

        // After each hit, j restarts one character past it, so a second occurrence further on also
        // gets its own span. The loop ends as soon as a search returns -1 or j runs past the text.
        for (int j = 0; j < s.length() && pos != -1; j = pos + 1) {

            for (final String string : strings) {
                // Each phrase in the array is searched from the same j in turn; with one phrase,
                // this inner loop runs once per outer pass.
                pos = s.indexOf(string, j);
                if (pos == -1) break;
                else {
                    ss.setSpan(new LinkClickSpan(clickListener), pos, pos + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The text and movement method are set again after every span.
                    // LinkMovementMethod is what routes taps to clickable spans; without it the
                    // spans are drawn but ignore touches.
                    showPath.setText(ss, TextView.BufferType.SPANNABLE);
                    showPath.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * Wraps every occurrence of key in an HTML font tag, for later use with Html.fromHtml. Colour
     * 0 picks #c3524c and any other value picks #2f87cf. Matching is exact and case-sensitive. An
     * empty key makes String.replace insert the tag between every pair of characters, so pass a
     * non-empty key.
     */
    public static String colorHighlight(int color, String text, String key){

        if(color == 0 ){
            return text.replace(key, "<font color='#c3524c'>" + key + "</font>");
        }else return text.replace(key, "<font color='#2f87cf'>" + key + "</font>");
    }

    /**
     * Fills up to six label rows from items. Row n is shown only when item n exists and its second
     * value is non-empty, with the text "V1: V2"; items past the sixth are ignored. Rows one to
     * three use BankInfoCopyListener with analytics and indices 0–2. Rows four to six use
     * CopyTextClickListener, and its index restarts at 0, so row four passes 0.
     * showPackageDetailSheet calls this with packageInfo's first list.
     */
    public static void bindDoubleStringRows(
            Activity activity, ArrayList<DoubleString> items,
            RelativeLayout row1, TextView text1, ImageView icon1,
            RelativeLayout row2, TextView text2, ImageView icon2,
            RelativeLayout row3, TextView text3, ImageView icon3,
            RelativeLayout row4, TextView text4, ImageView icon4,
            RelativeLayout row5, TextView text5, ImageView icon5,
            RelativeLayout row6, TextView text6, ImageView icon6,
            FirebaseAnalytics firebaseAnalytics) {

        // items itself must be non-null. Each later row checks size first, so an empty list hides
        // all six rows. Example: for a three-item list whose second value is "", rows one and
        // three are shown, and rows two, four, five and six are hidden.
        if (items.isEmpty() || items.get(0).getV2().isEmpty()) { row1.setVisibility(View.GONE); }
        else {
            row1.setVisibility(View.VISIBLE);
            text1.setText(items.get(0).getV1() + ": " + items.get(0).getV2());
            icon1.setOnClickListener(new BankInfoCopyListener(items, activity, firebaseAnalytics, 0));
        }

        if (items.size() <= 1 || items.get(1).getV2().isEmpty()) { row2.setVisibility(View.GONE); }
        else {
            row2.setVisibility(View.VISIBLE);
            text2.setText(items.get(1).getV1() + ": " + items.get(1).getV2());
            icon2.setOnClickListener(new BankInfoCopyListener(items, activity, firebaseAnalytics, 1));
        }

        if (items.size() <= 2 || items.get(2).getV2().isEmpty()) { row3.setVisibility(View.GONE); }
        else {
            row3.setVisibility(View.VISIBLE);
            text3.setText(items.get(2).getV1() + ": " + items.get(2).getV2());
            icon3.setOnClickListener(new BankInfoCopyListener(items, activity, firebaseAnalytics, 2));
        }

        if (items.size() <= 3 || items.get(3).getV2().isEmpty()) { row4.setVisibility(View.GONE); }
        else {
            row4.setVisibility(View.VISIBLE);
            text4.setText(items.get(3).getV1() + ": " + items.get(3).getV2());
            icon4.setOnClickListener(new CopyTextClickListener(items, activity, 0));
        }

        if (items.size() <= 4 || items.get(4).getV2().isEmpty()) { row5.setVisibility(View.GONE); }
        else {
            row5.setVisibility(View.VISIBLE);
            text5.setText(items.get(4).getV1() + ": " + items.get(4).getV2());
            icon5.setOnClickListener(new CopyTextClickListener(items, activity, 1));
        }

        if (items.size() <= 5 || items.get(5).getV2().isEmpty()) { row6.setVisibility(View.GONE); }
        else {
            row6.setVisibility(View.VISIBLE);
            text6.setText(items.get(5).getV1() + ": " + items.get(5).getV2());
            icon6.setOnClickListener(new CopyTextClickListener(items, activity, 2));
        }
    }

    /**
     * Turns a practice-type label into its id 1–21 after trimming and lowercasing, so " Cách Đọc
     * Kanji " gives 1; unknown labels give 0. The ids group as 1–6 vocabulary, 7–9 grammar, 10–15
     * reading and 16–21 listening. findItemById, getSkillName, getTypeIcon and
     * uploadRecommendations rely on these same ranges.
     */
    public static int labelToTypeId(String type) {
        switch (type.trim().toLowerCase()) {
            case "cách đọc kanji":              return 1;
            case "thay đổi cách nói":           return 2;
            case "điền từ theo văn cảnh":       return 3;
            case "ứng dụng từ":                 return 4;
            case "cách viết từ":                return 5;
            case "hình thành từ":               return 6;
            case "lựa chọn ngữ pháp":           return 7;
            case "lắp ghép câu":                return 8;
            case "ngữ pháp theo đoạn văn":      return 9;
            case "đoạn văn ngắn":               return 10;
            case "đoạn văn vừa":                return 11;
            case "đoạn văn dài":                return 12;
            case "đọc hiểu tổng hợp":           return 13;
            case "đọc hiểu chủ đề":             return 14;
            case "tìm thông tin":               return 15;
            case "nghe hiểu chủ đề":            return 16;
            case "nghe hiểu điểm chính":        return 17;
            case "nghe hiểu khái quát":         return 18;
            case "trả lời nhanh":               return 19;
            case "nghe hiểu tổng hợp":          return 20;
            case "nghe hiểu diễn đạt":          return 21;
            default:                            return 0;
        }
    }

    /**
     * Inverse of labelToTypeId for ids 1–21, so labelToTypeId(typeIdToLabel(n)) equals n across
     * that range. Any other id gives "", which labelToTypeId maps back to 0.
     */
    public static String typeIdToLabel(int type) {
        switch (type) {
            case 1:  return "cách đọc kanji";
            case 2:  return "thay đổi cách nói";
            case 3:  return "điền từ theo văn cảnh";
            case 4:  return "ứng dụng từ";
            case 5:  return "cách viết từ";
            case 6:  return "hình thành từ";
            case 7:  return "lựa chọn ngữ pháp";
            case 8:  return "lắp ghép câu";
            case 9:  return "ngữ pháp theo đoạn văn";
            case 10: return "đoạn văn ngắn";
            case 11: return "đoạn văn vừa";
            case 12: return "đoạn văn dài";
            case 13: return "đọc hiểu tổng hợp";
            case 14: return "đọc hiểu chủ đề";
            case 15: return "tìm thông tin";
            case 16: return "nghe hiểu chủ đề";
            case 17: return "nghe hiểu điểm chính";
            case 18: return "nghe hiểu khái quát";
            case 19: return "trả lời nhanh";
            case 20: return "nghe hiểu tổng hợp";
            case 21: return "nghe hiểu diễn đạt";
            default: return "";
        }
    }

    /**
     * Lowers remainingSeconds, draws hours, minutes and seconds, then schedules itself one second
     * later. Example: a start value of 3725 draws 3724, which is 1 hour, 2 minutes and 4 seconds.
     * The call that takes the value from 1 to 0 still draws zeros and schedules one last call,
     * which then stops. new Handler() needs a Looper on the calling thread. Start this once,
     * because each call starts its own chain.
     */
    public static void updateCountdown(MainActivity activity, TextView hour, TextView title_hour, TextView minute, TextView title_min, TextView second, TextView title_sec) {
        if (remainingSeconds > 0) {
            remainingSeconds--;

            // Hours wrap modulo 24, so whole days are not shown. Example: 90,000 becomes 89,999
            // after the decrement and draws hour 0, minute 59, second 59.
            int s = remainingSeconds % 60;
            int m = (remainingSeconds / 60) % 60;
            int h = (remainingSeconds / (60 * 60)) % 24;

            // Values below 10 go through CommonUtils.concatIntPrefix with "0"; values of 10 and
            // above are shown as plain numbers.
            hour.setText(String.valueOf((h < 10) ? CommonUtils.concatIntPrefix(h, "0") : h));
            minute.setText(String.valueOf((m < 10) ? CommonUtils.concatIntPrefix(m, "0") : m));
            second.setText(String.valueOf((s < 10) ? CommonUtils.concatIntPrefix(s, "0") : s));

            // Each unit is checked on its own. The singular label is used for 0 and 1, and the
            // plural from 2 upward.
            title_hour.setText((h < 2) ? activity.getResources().getString(R.string.hour_sg) : activity.getResources().getString(R.string.hour_pl));
            title_min.setText((m < 2) ? activity.getResources().getString(R.string.minute_sg) : activity.getResources().getString(R.string.minute_pl));
            title_sec.setText((s < 2) ? activity.getResources().getString(R.string.second_sg) : activity.getResources().getString(R.string.second_pl));

            // Ticks again one second later until the countdown reaches zero
            new Handler().postDelayed(() -> updateCountdown(activity, hour, title_hour, minute, title_min, second, title_sec), 1000);
        }
    }

    /**
     * Picks the level by levelIndex: 1–4 give N1–N4, and every other value, including 0 and 5,
     * gives N5. It then picks the section by id range and returns the item whose id equals id, or
     * null. Example: id 12 with levelIndex 3 searches N3's reading list. data must be non-null.
     */
    public static DataJSONObject.Item findItemById(DataJSONObject data, int id, int levelIndex) {
        DataJSONObject.JLPT targetLevel = null;
        switch (levelIndex) {
            case 1: targetLevel = data.getN1(); break;
            case 2: targetLevel = data.getN2(); break;
            case 3: targetLevel = data.getN3(); break;
            case 4: targetLevel = data.getN4(); break;
            default: targetLevel = data.getN5(); break;
        }
        if (targetLevel == null) return null;
        List<DataJSONObject.Item> list = null;
        // These bounds are the id groups of labelToTypeId. Ids of 22 or more match no section and
        // give null, while ids of 0 or below fall into the vocabulary branch.
        if (id < 7) list = targetLevel.getVocabulary();
        else if (id < 10) list = targetLevel.getGrammar();
        else if (id < 16) list = targetLevel.getRead();
        else if (id < 22) list = targetLevel.getListen();

        // A level or section missing from the parsed JSON gives null instead of throwing.
        if (list == null) return null;
        for (DataJSONObject.Item item : list) {
            if (item.getId() == id) return item;
        }
        return null;
    }

    /**
     * Searches the bundled asset named by R.string.file_data for an item whose key equals key,
     * ignoring case. It scans N1 to N5, and within each level vocabulary, grammar, reading and
     * listening, returning the first match's id or -1. The asset is read and parsed by Gson on
     * every call. A null key throws at isEmpty instead of returning -1.
     */
    public static int findItemIdByKey(Activity activity, String key) {
        if (activity == null || key.isEmpty()) return -1;
        String jsonString = "";
        try {
            // A read failure leaves jsonString empty, which the next check turns into -1, the same
            // result as a key that is not found.
            jsonString = readAssetFile(activity, activity.getString(R.string.file_data));
        } catch (IOException ignored) { }

        if (jsonString.isEmpty()) return -1;

        DataJSONObject data = null;
        Gson gson = new Gson();

        try {
            // Malformed JSON leaves data null, and that also ends in -1.
            data = gson.fromJson(jsonString, DataJSONObject.class);
        } catch (JsonSyntaxException ignored) { }

        if (data == null) return -1;

        // The search order settles ties: if the same key exists at N1 and N5, the N1 item's id is
        // returned.
        for (int levelIndex = 1; levelIndex <= 5; levelIndex++) {
            DataJSONObject.JLPT level = null;

            switch (levelIndex) {
                case 1: level = data.getN1(); break;
                case 2: level = data.getN2(); break;
                case 3: level = data.getN3(); break;
                case 4: level = data.getN4(); break;
                case 5: level = data.getN5(); break;
            }

            // Missing levels and null or empty sections are skipped, and the search continues.
            if (level == null) continue;

            for (int sec = 1; sec <= 4; sec++) {
                List<DataJSONObject.Item> list = null;

                switch (sec) {
                    case 1: list = level.getVocabulary(); break;
                    case 2: list = level.getGrammar(); break;
                    case 3: list = level.getRead(); break;
                    case 4: list = level.getListen(); break;
                }

                if (list == null || list.isEmpty()) continue;

                for (DataJSONObject.Item item : list) {
                    // Null items and items with id 0 are skipped even when their key matches, so 0
                    // is never returned.
                    if (item == null || item.getId() == 0) continue;
                    if (item.getKey() != null && item.getKey().equalsIgnoreCase(key)) {
                        return item.getId();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns the icon for a practice type id 1–21, using the same numbering as labelToTypeId. Any
     * other value, including the 0 that labelToTypeId gives for unknown labels, gets
     * ic_sakura_flower.
     */
    public static Drawable getTypeIcon(int typePractice, Context context) {
        return switch (typePractice) {
            case 1 -> context.getResources().getDrawable(R.drawable.tr_app_note_reading_practice);
            case 2 -> context.getResources().getDrawable(R.drawable.tr_app_note_say_differently_practice);
            case 3 -> context.getResources().getDrawable(R.drawable.tr_app_note_replacing_word_practice);
            case 4 -> context.getResources().getDrawable(R.drawable.tr_app_note_ya_practice);
            case 5 -> context.getResources().getDrawable(R.drawable.tr_app_note_writing_practice);
            case 6 -> context.getResources().getDrawable(R.drawable.tr_app_note_word_making_practice);
            case 7 -> context.getResources().getDrawable(R.drawable.tr_app_note_multiple_choice_practice);
            case 8 -> context.getResources().getDrawable(R.drawable.tr_app_note_sentence_arrangement_practice);
            case 9 -> context.getResources().getDrawable(R.drawable.tr_app_note_grammar_reading_practice);
            case 10 -> context.getResources().getDrawable(R.drawable.tr_app_note_ctn_practice);
            case 11 -> context.getResources().getDrawable(R.drawable.tr_app_note_medium_passage_practice);
            case 12 -> context.getResources().getDrawable(R.drawable.tr_app_note_long_passage_practice);
            case 13 -> context.getResources().getDrawable(R.drawable.tr_app_note_integrated_reading_practice);
            case 14 -> context.getResources().getDrawable(R.drawable.tr_app_note_thematic_reading_practice);
            case 15 -> context.getResources().getDrawable(R.drawable.tr_app_note_info_search_practice);
            case 16 -> context.getResources().getDrawable(R.drawable.tr_app_note_listen_to_understand_practice);
            case 17 -> context.getResources().getDrawable(R.drawable.tr_app_note_listen_to_select_main_idea);
            case 18 -> context.getResources().getDrawable(R.drawable.tr_app_note_ltu_practice);
            case 19 -> context.getResources().getDrawable(R.drawable.tr_app_note_listen_to_answer_practice);
            case 20 -> context.getResources().getDrawable(R.drawable.tr_app_note_integrated_listening_practice);
            case 21 -> context.getResources().getDrawable(R.drawable.tr_app_note_listen_understand_vocabulary_practice);
            default -> context.getResources().getDrawable(R.drawable.ic_sakura_flower);
        };
    }

    /**
     * Parses html with Html.fromHtml and swaps each link span for a UrlClickSpan built from
     * listener and the original URLSpan. The new span keeps the old span's start, end and flags.
     * Removing the URLSpan means that span no longer reacts to taps. LinkMovementMethod is set
     * last, because spans get no touch events without it.
     */
    public static void setHtmlWithLinks(TextView textView, String html, SelectListener listener) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        // The spans are collected into an array before the loop, so adding and removing spans
        // while iterating does not disturb it.
        URLSpan[] currentSpans = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : currentSpans) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);

            ClickableSpan clickable = new UrlClickSpan(listener, span);
            strBuilder.setSpan(clickable, start, end, flags);
            strBuilder.removeSpan(span);
        }

        textView.setText(strBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }


    // Maps a Vietnamese skill name to its localized label
    public static String getSkillLabel(Context context, String skill) {
        // The skill text is trimmed and lowercased before matching, so case and surrounding spaces
        // do not matter. The accepted names are the 21 names of labelToTypeId; anything else falls
        // through to "".
        switch (skill.trim().toLowerCase()) {
            case "thay đổi cách nói":
                return context.getResources().getString(R.string.lbl_change_expression);
            case "hình thành từ":
                return context.getResources().getString(R.string.lbl_structure);
            case "điền từ theo văn cảnh":
                return context.getResources().getString(R.string.lbl_choose_ex_word);
            case "cách viết từ":
                return context.getResources().getString(R.string.lbl_word);
            case "ứng dụng từ":
                return context.getResources().getString(R.string.lbl_application);
            case "cách đọc kanji":
                return context.getResources().getString(R.string.lbl_reading);
            case "trả lời nhanh":
                return context.getResources().getString(R.string.lbl_quick_answer);
            case "đoạn văn ngắn":
                return context.getResources().getString(R.string.lbl_short_passage);
            case "đoạn văn vừa":
                return context.getResources().getString(R.string.lbl_medium_passage);
            case "đoạn văn dài":
                return context.getResources().getString(R.string.lbl_long_passage);
            case "đọc hiểu tổng hợp":
                return context.getResources().getString(R.string.lbl_read_synthesis);
            case "đọc hiểu chủ đề":
                return context.getResources().getString(R.string.lbl_topic_reading);
            case "ngữ pháp theo đoạn văn":
                return context.getResources().getString(R.string.lbl_grammar_paragraph);
            case "lựa chọn ngữ pháp":
                return context.getResources().getString(R.string.lbl_choose_grammar);
            case "lắp ghép câu":
                return context.getResources().getString(R.string.lbl_structure_sentence);
            case "tìm thông tin":
                return context.getResources().getString(R.string.lbl_find_information);
            case "nghe hiểu tổng hợp":
                return context.getResources().getString(R.string.lbl_summary_listening);
            case "nghe hiểu chủ đề":
                return context.getResources().getString(R.string.lbl_reading_topic);
            case "nghe hiểu khái quát":
                return context.getResources().getString(R.string.lbl_listening_approach);
            case "nghe hiểu điểm chính":
                return context.getResources().getString(R.string.lbl_listening_key);
            case "nghe hiểu diễn đạt":
                return context.getResources().getString(R.string.lbl_listening_express);
        }

        return "";
    }

    // Maps a Vietnamese skill name to the label of its skill group
    public static String getSkillDescription(Context context, String skill) {
        // Sorts the same 21 names into four group labels: six vocabulary names, six reading names
        // (including "tìm thông tin"), three grammar names and six listening names. These match
        // the id groups 1–6, 10–15, 7–9 and 16–21. Unknown names give "".
        switch (skill.trim().toLowerCase()) {
            case "thay đổi cách nói":
            case "hình thành từ":
            case "điền từ theo văn cảnh":
            case "cách viết từ":
            case "ứng dụng từ":
            case "cách đọc kanji":
                return context.getResources().getString(R.string.lbl_vocabulary);
            case "tìm thông tin":
            case "đoạn văn ngắn":
            case "đoạn văn vừa":
            case "đoạn văn dài":
            case "đọc hiểu tổng hợp":
            case "đọc hiểu chủ đề":
                return context.getResources().getString(R.string.lbl_reading_skill);
            case "ngữ pháp theo đoạn văn":
            case "lựa chọn ngữ pháp":
            case "lắp ghép câu":
                return context.getResources().getString(R.string.lbl_grammar_description);
            case "trả lời nhanh":
            case "nghe hiểu tổng hợp":
            case "nghe hiểu chủ đề":
            case "nghe hiểu khái quát":
            case "nghe hiểu điểm chính":
            case "nghe hiểu diễn đạt":
                return context.getResources().getString(R.string.lbl_listening_skill);
        }

        return "";
    }

    /**
     * Maps a language code to its display-name resource. Matching is exact and case-sensitive, so
     * "zh-cn" and "id" fall to the default R.string.en, as "en" itself does. Indonesian is keyed
     * "in" here and throughout the class, the older Java code for that language. A null code
     * throws in the switch.
     */
    public static String getLanguageName(Context context, String language) {
        switch (language) {
            case "in":
                return context.getString(R.string.indonesian);
            case "ko":
                return context.getString(R.string.ko);
            case "my":
                return context.getString(R.string.my);
            case "vi":
                return context.getString(R.string.vi);
            case "zh-CN":
                return context.getString(R.string.zh_cn);
            case "zh-TW":
                return context.getString(R.string.zh_tw);
            case "fr":
                return context.getString(R.string.fr);
            case "de":
                return context.getString(R.string.de);
            case "es":
                return context.getString(R.string.es);
            case "ru":
                return context.getString(R.string.ru);
            case "pt":
                return context.getString(R.string.pt);
            default:
                return context.getString(R.string.en);
        }
    }

    /**
     * Shows imageDrawable in a rounded dialog. Taps go to DialogActionClickListener, which is
     * built with action, the dialog and 6. The dismiss listener is the shared no-op. A null
     * activity shows nothing.
     */
    public static void showImageDialog(Activity activity, Drawable imageDrawable, Command action) {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View layoutView = inflater.inflate(R.layout._layout_dialog_image, null);

        final ImageView imgPreview = layoutView.findViewById(R.id.imgDialog);
        imgPreview.setImageDrawable(imageDrawable);

        builder.setView(layoutView);
        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        // The listener sits on the root view, not the ImageView, so taps anywhere in the layout,
        // padding included, reach it.
        layoutView.setOnClickListener(new DialogActionClickListener(action, dialog, 6));

        dialog.setOnDismissListener(new EmptyDismissListener());

        dialog.show();
    }

    /**
     * Takes the text after the last '/' and swaps ".zip" for ".db", so "x/y/vi.zip" gives "vi.db".
     * A key without a slash is used whole, because lastIndexOf returns -1 and substring(0) keeps
     * everything. Every ".zip" in the name is replaced, not only the suffix.
     */
    public static String toDbFileName(String key) {
        int lastSlashIndex = key.lastIndexOf('/');
        String baseName = key.substring(lastSlashIndex + 1);
        return baseName.replace(".zip", ".db");
    }

    /**
     * For a BaseActivity, logs an "unlock_scr_view" analytics event with the source and "N" +
     * level, then shows the premium prompt whose message depends on premiumType. btnSure goes to
     * DialogActionClickListener2 with the same params bundle and purchase_cb. btnDiscard goes to
     * DialogActionClickListener with onIgnore. Every close reaches DismissAction with onDismiss. A
     * null or finishing activity returns before anything is logged.
     */
    public static void showPremiumDialog(Activity activity, String source, int level, Command purchase_cb, Command onIgnore, Command onDismiss, EnumDialogPremium premiumType) {
        if (activity == null || activity.isFinishing()) return;

        // The bundle is built before the dialog, so the same instance both logs the view event and
        // goes to the purchase button's listener.
        Bundle params = new Bundle();
        params.putString("source", source);
        params.putString("level", "N" + level);
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).logFirebaseEvent(params, "unlock_scr_view");
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedDialog);
        final View layoutView = activity.getLayoutInflater().inflate(R.layout._layout_dialog_premium, null);
        LinearLayout layout_content = layoutView.findViewById(R.id.layout_content);
        layout_content.setBackground(GradientDrawableUtils.createCornerDrawable(ContextCompat.getColor(activity, R.color.black_1e),
                new float[]{0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 60.0F, 60.0F, 60.0F}));

        builder.setView(layoutView);
        final AlertDialog dialog = builder.create();

        String msg = "";
        // While the activity is not finishing, premiumType must be non-null, because the switch
        // reads it. GRAMMAR, VOCAB, READING, LISTENING, TEST and INDONESIA each get their own
        // message. Any other constant, such as OTHER from toPremiumDialogType, gets
        // lbl_notice_open_all.
        if(!activity.isFinishing()) {
            switch (premiumType) {
                case GRAMMAR:
                    msg = activity.getString(R.string.lbl_notice_open_grammar);
                    break;
                case VOCAB:
                    msg = activity.getString(R.string.lbl_notice_open_vocabs);
                    break;
                case READING:
                    msg = activity.getString(R.string.lbl_notice_open_reading);
                    break;
                case LISTENING:
                    msg = activity.getString(R.string.lbl_notice_open_listening);
                    break;
                case TEST:
                    msg = activity.getString(R.string.lbl_notice_open_test);
                    break;
                case INDONESIA:
                    msg = activity.getString(R.string.lbl_notice_open_indonesia);
                    break;
                default:
                    msg = activity.getString(R.string.lbl_notice_open_all);
                    break;
            }
        }

        ((TextView) layoutView.findViewById(R.id.txtMsg)).setText(msg);
        View btnDiscard = layoutView.findViewById(R.id.btnDiscard);
        View btnSure = layoutView.findViewById(R.id.btnSure);

        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        // Buy, discard and dismiss each get their own listener. Both button listeners also hold
        // the dialog, and onDismiss is tied to the dialog closing by any path.
        btnSure.setOnClickListener(new DialogActionClickListener2(activity, params, dialog, purchase_cb));

        btnDiscard.setOnClickListener(new DialogActionClickListener(dialog, onIgnore, 5));

        dialog.setOnDismissListener(new DismissAction(onDismiss, 5));

        dialog.show();
    }

    /**
     * Shows the premium offer. isFlashSale must be non-null, since it is unboxed. In flash-sale
     * mode, txtRemember runs flash_sale_cb through ExecuteClickListener and shows the flash-sale
     * texts. Otherwise only the texts change, and txtRemember gets no click listener here.
     * btnDiscard goes to DialogButtonClickListener. In both modes, premium_cb is handed to
     * DismissAction, which is tied to the dialog closing.
     */
    public static void showPremiumOfferDialog(Activity activity, Boolean isFlashSale, Command flash_sale_cb, Command premium_cb) {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedDialog);
        final View layoutView = activity.getLayoutInflater().inflate(R.layout._layout_dialog_premium_offer, null);
        TextView btnDiscard = layoutView.findViewById(R.id.btnDiscard);
        TextView txtRemember = layoutView.findViewById(R.id.txtRemember);
        TextView txtContent = layoutView.findViewById(R.id.txtContent);
        TextView txtContent2 = layoutView.findViewById(R.id.txtContent2);

        builder.setView(layoutView);
        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        if (isFlashSale) {
            txtRemember.setOnClickListener(new ExecuteClickListener(flash_sale_cb, 1));
            txtRemember.setText(R.string.lbl_start_now);
            txtContent.setText(R.string.lbl_flash_sale_content);
            txtContent2.setText(R.string.lbl_flash_sale_content2);
        } else {
            txtRemember.setText(R.string.lbl_rememberIt);
            txtContent.setText(R.string.lbl_offer_premium_content);
            txtContent2.setText(R.string.lbl_offer_premium_content2);
        }

        btnDiscard.setOnClickListener(new DialogButtonClickListener(dialog, 7));

        dialog.setOnDismissListener(new DismissAction(premium_cb, 2));

        dialog.show();
    }

    /**
     * Full-screen prompt with no null check, so activity must be non-null and alive. btnOk hands
     * action and the dialog to ExecuteAndDismissClickListener, and txtLater goes only to
     * DialogButtonClickListener. No dismiss listener is set, so closing by back press calls
     * nothing on action.
     */
    public static void showPromptDialog(Activity activity, MainActivityCallback2 action) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.FullScreenDialog);
        final View layoutView = activity.getLayoutInflater().inflate(R.layout._layout_dialog_prompt, null);
        CardView btnOk = layoutView.findViewById(R.id.btnOk);
        TextView txtMsg = layoutView.findViewById(R.id.tvMsg);
        TextView txtLater = layoutView.findViewById(R.id.txtLater);

        builder.setView(layoutView);
        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        btnOk.setBackgroundResource(R.drawable.bg_border_white_stroke);
        txtMsg.setTextColor(activity.getResources().getColor(R.color.white));

        btnOk.setOnClickListener(new ExecuteAndDismissClickListener(action, dialog));
        txtLater.setOnClickListener(new DialogButtonClickListener(dialog, 12));

        dialog.show();
    }

    // Maps an app language code to the dictionary code for Japanese to that language
    public static String toLearningCode(String langFrom) {
        // Null is handled first, because switching on a null String throws. Null and every
        // unlisted code, "en" included, map to "jaen". Example: "in" gives "jaid" and "pt" gives
        // "japt".
        if (langFrom == null) return "jaen";
        switch (langFrom) {
            case "zh-CN":
                return "jacn";
            case "zh-TW":
                return "jatw";
            case "fr":
                return "jafr";
            case "de":
                return "jade";
            case "es":
                return "jaes";
            case "ru":
                return "jaru";
            case "vi":
                return "javi";
            case "my":
                return "jamy";
            case "ko":
                return "jako";
            case "in":
                return "jaid";
            case "pt":
                return "japt";
            case "en":
            default:
                return "jaen";
        }
    }

    /**
     * Partial reverse of toLearningCode. Only jacn, jatw, javi, jako and jaid are recognised, and
     * jaid comes back as "id", not "in". Every other code, such as "jafr", returns "en". There is
     * no null check, so a null argument throws in the switch.
     */
    public static String fromLearningCode(String learningCode) {
        switch (learningCode) {
            case "jacn":
                return "zh-CN";
            case "jatw":
                return "zh-TW";
            case "javi":
                return "vi";
            case "jako":
                return "ko";
            case "jaid":
                return "id";
            case "jaen":
            default:
                return "en";
        }
    }

    /**
     * Bottom-sheet-styled dialog that puts text in txtExplain, with an OK card handled by
     * DismissDialogClickListener. There is no null check on activity.
     */
    public static void showTextDialog(Activity activity, String text) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BottomSheetDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View layoutView = inflater.inflate(R.layout._layout_dialog_copy, null);

        final RelativeLayout layoutPopup = layoutView.findViewById(R.id.layoutPopup);
        final CardView btnOk = layoutView.findViewById(R.id.cardOk);
        final TextView txtExplain = layoutView.findViewById(R.id.txtExplain);

        layoutPopup.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.black_1e), null, null, scaleDimension(8, activity)));

        txtExplain.setText(text);

        builder.setView(layoutView);

        final AlertDialog alertDialog = builder.create();

        if (alertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(alertDialog.getWindow(), Color.TRANSPARENT);
        }

        btnOk.setOnClickListener(new DismissDialogClickListener(alertDialog));

        alertDialog.show();
    }

    /**
     * Loads the saved note words from fileNoteWord.json in the files folder as a list of
     * ObjectNoteWord. A null activity, a missing or empty file, and malformed JSON all return a
     * new empty list.
     */
    public static ArrayList loadNoteWords(Activity activity) {
        if (activity == null) return new ArrayList();

        String wordsJson = readFileText(activity, "fileNoteWord.json");
        Type type = new TypeToken<ArrayList<ObjectNoteWord>>(){}.getType();
        if (wordsJson != null && !wordsJson.isEmpty()) {
            try {
                return new Gson().fromJson(wordsJson, type);
            } catch (JsonSyntaxException e) {
                return new ArrayList();
            }
        }

        return new ArrayList();
    }

    /**
     * Lists routes in a RecyclerView through AdapterHistoryRoute. Selections reach
     * DialogItemSelectListener, which is built with both the dialog and cb. A null activity shows
     * nothing.
     */
    public static void showHistoryRouteDialog(Activity activity, ArrayList routes, RouteCallbackHandler cb) {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.BottomSheetDialog);
        final View layoutView = activity.getLayoutInflater().inflate(R.layout._layout_dialog_history_route, null);
        RecyclerView list_record = layoutView.findViewById(R.id.list_record);
        RelativeLayout layout_content = layoutView.findViewById(R.id.layoutPopup);
        layout_content.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.black_1e), null, null, scaleDimension(8, activity)));

        builder.setView(layoutView);

        final AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        AdapterHistoryRoute historyAdapter = new AdapterHistoryRoute(activity, routes, new DialogItemSelectListener(dialog, cb));
        list_record.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Tells the RecyclerView that its own size does not depend on adapter contents, so changes
        // to the items do not relayout the list view itself.
        list_record.setHasFixedSize(true);
        list_record.setAdapter(historyAdapter);

        dialog.show();
    }

    /**
     * Parses my_questionId.json as a list of integers. readFileText returns "" for a missing file
     * or a null context, so those cases give an empty list, and malformed JSON also gives an empty
     * list. getFavoriteIds forwards here.
     */
    public static List loadQuestionIds(BaseActivity activity) {
        String questionIdsString = readFileText(activity, "my_questionId.json");
        if (questionIdsString.isEmpty()) return new ArrayList();

        Type type = new TypeToken<List<Integer>>(){}.getType();
        List questionIds;
        try {
            questionIds = new Gson().fromJson(questionIdsString, type);
        } catch (JsonSyntaxException e) {
            questionIds = new ArrayList();
        }

        return questionIds;
    }

    /**
     * Shows a non-null image in a rounded preview dialog. A null activity or image returns without
     * showing anything. No buttons are wired, so the dialog closes only by the platform's cancel
     * paths.
     */
    public static void showImageOnlyDialog(FragmentActivity activity, Drawable image) {
        if (activity == null || image == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedDialog);
        final View layoutView = activity.getLayoutInflater().inflate(R.layout._layout_dialog_preview_image, null);

        final ImageView imgPreview = layoutView.findViewById(R.id.imgPreview);

        builder.setView(layoutView);

        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        imgPreview.setImageDrawable(image);

        dialog.show();
    }

    /**
     * Two-option dialog. optionOne's ChoiceClickListener is built with 0 and the btnDiscard card's
     * with 1, each together with callback and the dialog. This overload takes an
     * IndexChangeListener instead of a Command.
     */
    public static void showChoiceDialog(Activity activity, IndexChangeListener callback) {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedDialog);
        final View layoutView = activity.getLayoutInflater().inflate(R.layout._layout_dialog_choice, null);
        CardView optionOne = layoutView.findViewById(R.id.optionOne);
        CardView optionTwo = layoutView.findViewById(R.id.btnDiscard);

        builder.setView(layoutView);
        AlertDialog dialog = builder.create();

        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        optionOne.setOnClickListener(new ChoiceClickListener(callback, dialog, 0));
        optionTwo.setOnClickListener(new ChoiceClickListener(callback, dialog, 1));

        dialog.show();
        dialog.show();
    }


    /**
     * Returns the localized string for the given category (1-21) and language code.
     * Unknown language codes fall back to the default string of the category;
     * unknown categories give an empty string.
     */
    public static String getLocalizedString(Context context, int category, String languageCode) {
        // resId stays 0 only on the default path, which returns "" before getString could see it.
        int resId = 0;

        // Each of the 21 categories has the same twelve language cases. Codes are matched exactly,
        // so "id", "zh-cn" or "EN" use the category's default resource. A null languageCode throws
        // inside any of the 21 categories.
        switch (category) {
            case 1:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_3; break;
                    case "vi": resId = R.string.dialog_helper_text_4; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_5; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_6; break;
                    case "es": resId = R.string.dialog_helper_text_7; break;
                    case "pt": resId = R.string.dialog_helper_text_8; break;
                    case "ru": resId = R.string.dialog_helper_text_9; break;
                    case "de": resId = R.string.dialog_helper_text_10; break;
                    case "in": resId = R.string.dialog_helper_text_11; break;
                    case "ko": resId = R.string.dialog_helper_text_12; break;
                    case "fr": resId = R.string.dialog_helper_text_13; break;
                    case "my": resId = R.string.dialog_helper_text_14; break;
                    default: resId = R.string.dialog_helper_text_15; break;
                }
                break;
            case 2:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_17; break;
                    case "vi": resId = R.string.dialog_helper_text_18; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_19; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_20; break;
                    case "es": resId = R.string.dialog_helper_text_21; break;
                    case "pt": resId = R.string.dialog_helper_text_22; break;
                    case "ru": resId = R.string.dialog_helper_text_23; break;
                    case "de": resId = R.string.dialog_helper_text_24; break;
                    case "in": resId = R.string.dialog_helper_text_25; break;
                    case "ko": resId = R.string.dialog_helper_text_26; break;
                    case "fr": resId = R.string.dialog_helper_text_27; break;
                    case "my": resId = R.string.dialog_helper_text_28; break;
                    default: resId = R.string.dialog_helper_text; break;
                }
                break;
            case 3:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_29; break;
                    case "vi": resId = R.string.dialog_helper_text_30; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_31; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_32; break;
                    case "es": resId = R.string.dialog_helper_text_33; break;
                    case "pt": resId = R.string.dialog_helper_text_34; break;
                    case "ru": resId = R.string.dialog_helper_text_35; break;
                    case "de": resId = R.string.dialog_helper_text_36; break;
                    case "in": resId = R.string.dialog_helper_text_37; break;
                    case "ko": resId = R.string.dialog_helper_text_38; break;
                    case "fr": resId = R.string.dialog_helper_text_39; break;
                    case "my": resId = R.string.dialog_helper_text_40; break;
                    default: resId = R.string.dialog_helper_text_2; break;
                }
                break;
            case 4:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_41; break;
                    case "vi": resId = R.string.dialog_helper_text_16; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_42; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_43; break;
                    case "es": resId = R.string.dialog_helper_text_44; break;
                    case "pt": resId = R.string.dialog_helper_text_45; break;
                    case "ru": resId = R.string.dialog_helper_text_46; break;
                    case "de": resId = R.string.dialog_helper_text_47; break;
                    case "in": resId = R.string.dialog_helper_text_48; break;
                    case "ko": resId = R.string.dialog_helper_text_49; break;
                    case "fr": resId = R.string.dialog_helper_text_50; break;
                    case "my": resId = R.string.dialog_helper_text_51; break;
                    default: resId = R.string.dialog_helper_text_52; break;
                }
                break;
            case 5:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_53; break;
                    case "vi": resId = R.string.dialog_helper_text_54; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_55; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_56; break;
                    case "es": resId = R.string.dialog_helper_text_57; break;
                    case "pt": resId = R.string.dialog_helper_text_58; break;
                    case "ru": resId = R.string.dialog_helper_text_59; break;
                    case "de": resId = R.string.dialog_helper_text_60; break;
                    case "in": resId = R.string.dialog_helper_text_61; break;
                    case "ko": resId = R.string.dialog_helper_text_62; break;
                    case "fr": resId = R.string.dialog_helper_text_63; break;
                    case "my": resId = R.string.dialog_helper_text_64; break;
                    default: resId = R.string.dialog_helper_text_65; break;
                }
                break;
            case 6:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_66; break;
                    case "vi": resId = R.string.dialog_helper_text_67; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_68; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_69; break;
                    case "es": resId = R.string.dialog_helper_text_70; break;
                    case "pt": resId = R.string.dialog_helper_text_71; break;
                    case "ru": resId = R.string.dialog_helper_text_72; break;
                    case "de": resId = R.string.dialog_helper_text_73; break;
                    case "in": resId = R.string.dialog_helper_text_74; break;
                    case "ko": resId = R.string.dialog_helper_text_75; break;
                    case "fr": resId = R.string.dialog_helper_text_76; break;
                    case "my": resId = R.string.dialog_helper_text_77; break;
                    default: resId = R.string.dialog_helper_text_78; break;
                }
                break;
            case 7:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_79; break;
                    case "vi": resId = R.string.dialog_helper_text_80; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_81; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_82; break;
                    case "es": resId = R.string.dialog_helper_text_83; break;
                    case "pt": resId = R.string.dialog_helper_text_84; break;
                    case "ru": resId = R.string.dialog_helper_text_85; break;
                    case "de": resId = R.string.dialog_helper_text_86; break;
                    case "in": resId = R.string.dialog_helper_text_87; break;
                    case "ko": resId = R.string.dialog_helper_text_88; break;
                    case "fr": resId = R.string.dialog_helper_text_89; break;
                    case "my": resId = R.string.dialog_helper_text_90; break;
                    default: resId = R.string.dialog_helper_text_91; break;
                }
                break;
            case 8:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_92; break;
                    case "vi": resId = R.string.dialog_helper_text_93; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_94; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_95; break;
                    case "es": resId = R.string.dialog_helper_text_96; break;
                    case "pt": resId = R.string.dialog_helper_text_97; break;
                    case "ru": resId = R.string.dialog_helper_text_98; break;
                    case "de": resId = R.string.dialog_helper_text_99; break;
                    case "in": resId = R.string.dialog_helper_text_100; break;
                    case "ko": resId = R.string.dialog_helper_text_101; break;
                    case "fr": resId = R.string.dialog_helper_text_102; break;
                    case "my": resId = R.string.dialog_helper_text_103; break;
                    default: resId = R.string.dialog_helper_text_104; break;
                }
                break;
            case 9:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_105; break;
                    case "vi": resId = R.string.dialog_helper_text_106; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_107; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_108; break;
                    case "es": resId = R.string.dialog_helper_text_109; break;
                    case "pt": resId = R.string.dialog_helper_text_110; break;
                    case "ru": resId = R.string.dialog_helper_text_111; break;
                    case "de": resId = R.string.dialog_helper_text_112; break;
                    case "in": resId = R.string.dialog_helper_text_113; break;
                    case "ko": resId = R.string.dialog_helper_text_114; break;
                    case "fr": resId = R.string.dialog_helper_text_115; break;
                    case "my": resId = R.string.dialog_helper_text_116; break;
                    default: resId = R.string.dialog_helper_text_117; break;
                }
                break;
            case 10:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_118; break;
                    case "vi": resId = R.string.dialog_helper_text_119; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_120; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_121; break;
                    case "es": resId = R.string.dialog_helper_text_122; break;
                    case "pt": resId = R.string.dialog_helper_text_123; break;
                    case "ru": resId = R.string.dialog_helper_text_124; break;
                    case "de": resId = R.string.dialog_helper_text_125; break;
                    case "in": resId = R.string.dialog_helper_text_126; break;
                    case "ko": resId = R.string.dialog_helper_text_127; break;
                    case "fr": resId = R.string.dialog_helper_text_128; break;
                    case "my": resId = R.string.dialog_helper_text_129; break;
                    default: resId = R.string.dialog_helper_text_130; break;
                }
                break;
            case 11:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_131; break;
                    case "vi": resId = R.string.dialog_helper_text_132; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_133; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_134; break;
                    case "es": resId = R.string.dialog_helper_text_135; break;
                    case "pt": resId = R.string.dialog_helper_text_136; break;
                    case "ru": resId = R.string.dialog_helper_text_137; break;
                    case "de": resId = R.string.dialog_helper_text_138; break;
                    case "in": resId = R.string.dialog_helper_text_139; break;
                    case "ko": resId = R.string.dialog_helper_text_140; break;
                    case "fr": resId = R.string.dialog_helper_text_141; break;
                    case "my": resId = R.string.dialog_helper_text_142; break;
                    default: resId = R.string.dialog_helper_text_143; break;
                }
                break;
            case 12:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_144; break;
                    case "vi": resId = R.string.dialog_helper_text_145; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_146; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_147; break;
                    case "es": resId = R.string.dialog_helper_text_148; break;
                    case "pt": resId = R.string.dialog_helper_text_149; break;
                    case "ru": resId = R.string.dialog_helper_text_150; break;
                    case "de": resId = R.string.dialog_helper_text_151; break;
                    case "in": resId = R.string.dialog_helper_text_152; break;
                    case "ko": resId = R.string.dialog_helper_text_153; break;
                    case "fr": resId = R.string.dialog_helper_text_154; break;
                    case "my": resId = R.string.dialog_helper_text_155; break;
                    default: resId = R.string.dialog_helper_text_156; break;
                }
                break;
            case 13:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_157; break;
                    case "vi": resId = R.string.dialog_helper_text_158; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_159; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_160; break;
                    case "es": resId = R.string.dialog_helper_text_161; break;
                    case "pt": resId = R.string.dialog_helper_text_162; break;
                    case "ru": resId = R.string.dialog_helper_text_163; break;
                    case "de": resId = R.string.dialog_helper_text_164; break;
                    case "in": resId = R.string.dialog_helper_text_165; break;
                    case "ko": resId = R.string.dialog_helper_text_166; break;
                    case "fr": resId = R.string.dialog_helper_text_167; break;
                    case "my": resId = R.string.dialog_helper_text_168; break;
                    default: resId = R.string.dialog_helper_text_169; break;
                }
                break;
            case 14:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_170; break;
                    case "vi": resId = R.string.dialog_helper_text_171; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_172; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_173; break;
                    case "es": resId = R.string.dialog_helper_text_174; break;
                    case "pt": resId = R.string.dialog_helper_text_175; break;
                    case "ru": resId = R.string.dialog_helper_text_176; break;
                    case "de": resId = R.string.dialog_helper_text_177; break;
                    case "in": resId = R.string.dialog_helper_text_178; break;
                    case "ko": resId = R.string.dialog_helper_text_179; break;
                    case "fr": resId = R.string.dialog_helper_text_180; break;
                    case "my": resId = R.string.dialog_helper_text_181; break;
                    default: resId = R.string.dialog_helper_text_182; break;
                }
                break;
            case 15:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_183; break;
                    case "vi": resId = R.string.dialog_helper_text_184; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_185; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_186; break;
                    case "es": resId = R.string.dialog_helper_text_187; break;
                    case "pt": resId = R.string.dialog_helper_text_188; break;
                    case "ru": resId = R.string.dialog_helper_text_189; break;
                    case "de": resId = R.string.dialog_helper_text_190; break;
                    case "in": resId = R.string.dialog_helper_text_191; break;
                    case "ko": resId = R.string.dialog_helper_text_192; break;
                    case "fr": resId = R.string.dialog_helper_text_193; break;
                    case "my": resId = R.string.dialog_helper_text_194; break;
                    default: resId = R.string.dialog_helper_text_195; break;
                }
                break;
            case 16:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_196; break;
                    case "vi": resId = R.string.dialog_helper_text_197; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_198; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_199; break;
                    case "es": resId = R.string.dialog_helper_text_200; break;
                    case "pt": resId = R.string.dialog_helper_text_201; break;
                    case "ru": resId = R.string.dialog_helper_text_202; break;
                    case "de": resId = R.string.dialog_helper_text_203; break;
                    case "in": resId = R.string.dialog_helper_text_204; break;
                    case "ko": resId = R.string.dialog_helper_text_205; break;
                    case "fr": resId = R.string.dialog_helper_text_206; break;
                    case "my": resId = R.string.dialog_helper_text_207; break;
                    default: resId = R.string.dialog_helper_text_208; break;
                }
                break;
            case 17:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_209; break;
                    case "vi": resId = R.string.dialog_helper_text_210; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_211; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_212; break;
                    case "es": resId = R.string.dialog_helper_text_213; break;
                    case "pt": resId = R.string.dialog_helper_text_214; break;
                    case "ru": resId = R.string.dialog_helper_text_215; break;
                    case "de": resId = R.string.dialog_helper_text_216; break;
                    case "in": resId = R.string.dialog_helper_text_217; break;
                    case "ko": resId = R.string.dialog_helper_text_218; break;
                    case "fr": resId = R.string.dialog_helper_text_219; break;
                    case "my": resId = R.string.dialog_helper_text_220; break;
                    default: resId = R.string.dialog_helper_text_221; break;
                }
                break;
            case 18:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_222; break;
                    case "vi": resId = R.string.dialog_helper_text_223; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_224; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_225; break;
                    case "es": resId = R.string.dialog_helper_text_226; break;
                    case "pt": resId = R.string.dialog_helper_text_227; break;
                    case "ru": resId = R.string.dialog_helper_text_228; break;
                    case "de": resId = R.string.dialog_helper_text_229; break;
                    case "in": resId = R.string.dialog_helper_text_230; break;
                    case "ko": resId = R.string.dialog_helper_text_231; break;
                    case "fr": resId = R.string.dialog_helper_text_232; break;
                    case "my": resId = R.string.dialog_helper_text_233; break;
                    default: resId = R.string.dialog_helper_text_234; break;
                }
                break;
            case 19:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_235; break;
                    case "vi": resId = R.string.dialog_helper_text_236; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_237; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_238; break;
                    case "es": resId = R.string.dialog_helper_text_239; break;
                    case "pt": resId = R.string.dialog_helper_text_240; break;
                    case "ru": resId = R.string.dialog_helper_text_241; break;
                    case "de": resId = R.string.dialog_helper_text_242; break;
                    case "in": resId = R.string.dialog_helper_text_243; break;
                    case "ko": resId = R.string.dialog_helper_text_244; break;
                    case "fr": resId = R.string.dialog_helper_text_245; break;
                    case "my": resId = R.string.dialog_helper_text_246; break;
                    default: resId = R.string.dialog_helper_text_247; break;
                }
                break;
            case 20:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_248; break;
                    case "vi": resId = R.string.dialog_helper_text_249; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_250; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_251; break;
                    case "es": resId = R.string.dialog_helper_text_252; break;
                    case "pt": resId = R.string.dialog_helper_text_253; break;
                    case "ru": resId = R.string.dialog_helper_text_254; break;
                    case "de": resId = R.string.dialog_helper_text_255; break;
                    case "in": resId = R.string.dialog_helper_text_256; break;
                    case "ko": resId = R.string.dialog_helper_text_257; break;
                    case "fr": resId = R.string.dialog_helper_text_258; break;
                    case "my": resId = R.string.dialog_helper_text_259; break;
                    default: resId = R.string.dialog_helper_text_260; break;
                }
                break;
            case 21:
                switch (languageCode) {
                    case "en": resId = R.string.dialog_helper_text_261; break;
                    case "vi": resId = R.string.dialog_helper_text_262; break;
                    case "zh-CN": resId = R.string.dialog_helper_text_263; break;
                    case "zh-TW": resId = R.string.dialog_helper_text_264; break;
                    case "es": resId = R.string.dialog_helper_text_265; break;
                    case "pt": resId = R.string.dialog_helper_text_266; break;
                    case "ru": resId = R.string.dialog_helper_text_267; break;
                    case "de": resId = R.string.dialog_helper_text_268; break;
                    case "in": resId = R.string.dialog_helper_text_269; break;
                    case "ko": resId = R.string.dialog_helper_text_270; break;
                    case "fr": resId = R.string.dialog_helper_text_271; break;
                    case "my": resId = R.string.dialog_helper_text_272; break;
                    default: resId = R.string.dialog_helper_text_273; break;
                }
                break;
            default:
                return "";
        }

        // Reached only after one of the inner switches has assigned a resource id.
        return context.getResources().getString(resId);
    }


    // Scales a value by the device's _10sdp dimension, normalised to density.
    public static float scaleByDensity(float value, Context context) {
        // A null context returns value unscaled instead of failing.
        if (context == null) return value;
        // densityDpi divided by the platform baseline of 160 dpi, so 480 dpi gives 3.0.
        float density = context.getResources().getDisplayMetrics().densityDpi / 160f;
        // Example: at 480 dpi, if _10sdp resolves to 33 px, a value of 12 gives 12 × 33 / (10 × 3)
        // = 13.2. If _10sdp is exactly 10 dp, the result equals value, so the output only moves as
        // far as _10sdp departs from 10 dp.
        return (value * context.getResources().getDimension(R.dimen._10sdp)) / (10 * density);
    }

    /**
     * Shows the tag picker: six fixed tags from string resources in a TagContainerLayout, a field
     * for a custom tag, and cancel and confirm buttons. A tag tap goes to TakeNoteTagClickListener
     * with boxTag, callback and the dialog. Confirm goes to DialogButtonListener with the
     * EditText, callback and the dialog, and cancel goes only to DialogButtonClickListener.
     * activity must be non-null.
     */
    public static void showTagPicker(Activity activity, CreateTakeNoteCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AppCompatAlertDialogStyle);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_tag_picker, null);
        TagContainerLayout boxTag = view.findViewById(R.id.tag_container);
        EditText EDtag = view.findViewById(R.id.edt_tag);
        TextView TVcancel = view.findViewById(R.id.cancel);
        TextView TVconfirm = view.findViewById(R.id.confirm);
        TVcancel.setBackground(GradientDrawableUtils.createRectColorDrawable(activity, "#F0F0F0", 10));
        TVconfirm.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.ic_blue), null, null, scaleDimension(10, activity)));
        EDtag.setBackground(GradientDrawableUtils.createRectDrawable(activity, R.color.GreyLight, R.color.BorderGrey, 1, 10));
        builder.setView(view);
        AlertDialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
        List<String> tags = new ArrayList<>();
        tags.add(activity.getString(R.string.all));
        tags.add(activity.getString(R.string.canhbao));
        tags.add(activity.getString(R.string.key));
        tags.add(activity.getString(R.string.quantrong));
        tags.add(activity.getString(R.string.quytac));
        tags.add(activity.getString(R.string.thacmac));
        List<int[]> colors = new ArrayList<>();
        // Color.parseColor throws on a malformed string, so these literals must stay valid #RRGGBB
        // text.
        int blue = Color.parseColor("#3DD0FF"), red = Color.parseColor("#EF494F"), orange = Color.parseColor("#FE9A05"), yellow = Color.parseColor("#F1D863");
        // Each set repeats one colour three times and puts -1, the int value of opaque white, in
        // the third slot.
        colors.add(new int[]{blue, blue, -1, blue});
        colors.add(new int[]{red, red, -1, red});
        colors.add(new int[]{orange, orange, -1, orange});
        colors.add(new int[]{yellow, yellow, -1, yellow});
        // Remaining tags fall back to the blue colour set
        for (int i = 0; i < tags.size() && colors.size() != tags.size(); i++) colors.add(new int[]{blue, blue, -1, blue});
        // By this point both lists hold six entries, because the padding loop ran twice and added
        // blue sets for the fifth and sixth tags. Both lists are assigned before c() is called.
        boxTag.z = tags;
        boxTag.b = colors;
        boxTag.c();
        boxTag.setOnTagClickListener(new TakeNoteTagClickListener(boxTag, callback, dialog));
        TVcancel.setOnClickListener(new DialogButtonClickListener(dialog, 9));
        TVconfirm.setOnClickListener(new DialogButtonListener(EDtag, callback, dialog, 0));
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    /**
     * True only when the banner's action is exactly "package", it names a non-empty package, and
     * that package has a launch intent on this device. A null activity or any other action gives
     * false. bannerObject must be non-null. isBannerHidden forwards here.
     */
    public static boolean handlePackageBanner(Activity activity, AdsInHouseJSONObject.BannerObject bannerObject) {
        if (activity != null) {
            if (bannerObject.getAction() != null && !bannerObject.getAction().isEmpty() && bannerObject.getAction().equals("package") && bannerObject.getPackage() != null && !bannerObject.getPackage().isEmpty()) {
                return isPackageInstalled(activity, bannerObject.getPackage());
            } 
        }
        return false;
    }

    // A rating banner with a non-zero link value is hidden for users on a day-based premium plan.
    public static boolean shouldShowRatingBanner(Activity activity, AdsInHouseJSONObject.BannerObject bannerObject) {
        // For a "rating" banner, the link field holds a number. Null, non-numeric or 0 means the
        // banner is shown. Any other number hides the banner only when the stored user profile has
        // a premium whose product id contains "days". No profile, no premium or a null product id
        // shows it. Every other action and a null activity return true.
        if (activity != null) {
            if (bannerObject.getAction() != null && bannerObject.getAction().equals("rating")) {
                int time = 0;
                if (bannerObject.getLink() != null) {
                    // parseInt also rejects text such as "3.5" or " 3". That leaves time at 0,
                    // which shows the banner.
                    try { time = Integer.parseInt(bannerObject.getLink()); } catch (NumberFormatException ignore) {}
                }
                if (time == 0) return true;
                UserProfileMigii userProfile = AppSession.getInstance(activity).preferences.getUserProfile();
                if (userProfile != null && userProfile.getPremium() != null) {
                    String productId = userProfile.getPremium().getProductId();
                    return productId == null || !productId.contains("days");
                }
                return true;
            }
        }
        return true;
    }

    /**
     * Returns time1 − time2 in milliseconds; wrapping the values in Date changes nothing. Example:
     * 5,000 and 2,000 give 3,000, and a negative result means time1 is the earlier time.
     */
    public static long getTimeDifference(long time1, long time2) {
        Date d1 = new Date(time1);
        Date d2 = new Date(time2);
        return d1.getTime() - d2.getTime();
    }

    /**
     * Builds the package bottom sheet. It holds an optional image, six info rows from
     * packageInfo's first list, and a one-year/two-year tab switch that appears when packageInfo
     * has a second list. It also holds the header and discount text, a payment-option row, three
     * duration rows priced by getSalePriceAndPercent, and the buy card. packageInfo must hold at
     * least one list, and discountText must be non-null. Most views are null-checked, but the six
     * row views are not, because bindDoubleStringRows writes to them directly.
     */
    public static void showPackageDetailSheet(int selectedDurationMonths, int option, ArrayList packageInfo, String originalPrice, String discountText, Activity activity, Command callback, EnabledListener enabledListener, String productId, float discountRate, ItemActionListener itemActionListener, Drawable imageResource, FirebaseAnalytics firebaseAnalytics) {
        if (activity == null) return;
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_package);
        ItemOtherAccountNumber itemOptionPackage = bottomSheetDialog.findViewById(R.id.item_option_package);
        ImageView IVexit = bottomSheetDialog.findViewById(R.id.exit);
        TextView TVnameBottomSheetPackage = bottomSheetDialog.findViewById(R.id.name_bottom_sheet_package);
        TextView TVpriceOneTime = bottomSheetDialog.findViewById(R.id.price_one_time);
        TextView TVpriceOneYear = bottomSheetDialog.findViewById(R.id.price_one_year);
        TextView updateExclusive = bottomSheetDialog.findViewById(R.id.update_exclusive);
        PackageItemTransferItemView updateTransferPackageOtherYear1 = bottomSheetDialog.findViewById(R.id.update_transfer_package_other_year_1);
        PackageItemTransferItemView updateTransferPackageOtherYear2 = bottomSheetDialog.findViewById(R.id.update_transfer_package_other_year_2);
        PackageItemTransferItemView updateTransferPackageOtherYear3 = bottomSheetDialog.findViewById(R.id.update_transfer_package_other_year_3);
        CardView linearLayoutOneType = bottomSheetDialog.findViewById(R.id.one_type);
        RelativeLayout layoutTag1 = bottomSheetDialog.findViewById(R.id.layout_tag_1);
        TextView textTag1 = bottomSheetDialog.findViewById(R.id.text_tag_1);
        ImageView imageTag1 = bottomSheetDialog.findViewById(R.id.image_tag_1);
        RelativeLayout layoutTag2 = bottomSheetDialog.findViewById(R.id.layout_tag_2);
        TextView textTag2 = bottomSheetDialog.findViewById(R.id.text_tag_2);
        ImageView imageTag2 = bottomSheetDialog.findViewById(R.id.image_tag_2);
        RelativeLayout layoutTag3 = bottomSheetDialog.findViewById(R.id.layout_tag_3);
        TextView textTag3 = bottomSheetDialog.findViewById(R.id.text_tag_3);
        ImageView imageTag3 = bottomSheetDialog.findViewById(R.id.image_tag_3);
        RelativeLayout layoutTag4 = bottomSheetDialog.findViewById(R.id.layout_tag_4);
        TextView textTag4 = bottomSheetDialog.findViewById(R.id.text_tag_4);
        ImageView imageTag4 = bottomSheetDialog.findViewById(R.id.image_tag_4);
        RelativeLayout layoutTag5 = bottomSheetDialog.findViewById(R.id.layout_tag_5);
        TextView textTag5 = bottomSheetDialog.findViewById(R.id.text_tag_5);
        ImageView imageTag5 = bottomSheetDialog.findViewById(R.id.image_tag_5);
        RelativeLayout layoutTag6 = bottomSheetDialog.findViewById(R.id.layout_tag_6);
        TextView textTag6 = bottomSheetDialog.findViewById(R.id.text_tag_6);
        ImageView imageTag6 = bottomSheetDialog.findViewById(R.id.image_tag_6);

        ImageView imgBCP = bottomSheetDialog.findViewById(R.id.img_bcp);
        if (imgBCP != null) {
            if (imageResource != null) {
                imgBCP.setImageDrawable(imageResource);
                imgBCP.setVisibility(View.VISIBLE);
            } else {
                imgBCP.setVisibility(View.GONE);
            }
        }

        // The cast is unchecked, so the first element must really be a list of DoubleString, or
        // bindDoubleStringRows fails when it reads the items.
        bindDoubleStringRows(activity, (ArrayList) packageInfo.get(0), layoutTag1, textTag1, imageTag1, layoutTag2, textTag2, imageTag2, layoutTag3, textTag3, imageTag3, layoutTag4, textTag4, imageTag4, layoutTag5, textTag5, imageTag5, layoutTag6, textTag6, imageTag6, firebaseAnalytics);
        LinearLayout layoutBottomSheetCP = bottomSheetDialog.findViewById(R.id.layout_bottom_sheet_cp);
        TextView buttonOneYear = bottomSheetDialog.findViewById(R.id.bt_cp_Year1);
        TextView buttonTwoYear = bottomSheetDialog.findViewById(R.id.bt_cp_Year2);
        if (layoutBottomSheetCP != null && buttonOneYear != null && buttonTwoYear != null) {
            // With a single list the tab bar is hidden, but both buttons still receive their
            // listeners. The one-year button starts out selected.
            if (packageInfo.size() >= 2) layoutBottomSheetCP.setVisibility(View.VISIBLE);
            else layoutBottomSheetCP.setVisibility(View.GONE);
            GradientDrawable selectedBackground = GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.ic_premium2), null, null, scaleDimension(16, activity));
            int unselectedColor = ContextCompat.getColor(activity, R.color.colorPremium2);
            buttonOneYear.setBackground(selectedBackground);
            buttonOneYear.setTextColor(Color.WHITE);
            buttonTwoYear.setBackground(null);
            buttonTwoYear.setTextColor(unselectedColor);
            // Each TabSelectListener gets its own button first and the other button second. Both
            // share selectedBackground and unselectedColor, along with every row view,
            // packageInfo, analytics and the index 0 or 1.
            buttonOneYear.setOnClickListener(new TabSelectListener(buttonOneYear, selectedBackground, buttonTwoYear, unselectedColor, activity, packageInfo, layoutTag1, textTag1, imageTag1, layoutTag2, textTag2, imageTag2, layoutTag3, textTag3, imageTag3, layoutTag4, textTag4, imageTag4, layoutTag5, textTag5, imageTag5, layoutTag6, textTag6, imageTag6, firebaseAnalytics, 0));
            buttonTwoYear.setOnClickListener(new TabSelectListener(buttonTwoYear, selectedBackground, buttonOneYear, unselectedColor, activity, packageInfo, layoutTag1, textTag1, imageTag1, layoutTag2, textTag2, imageTag2, layoutTag3, textTag3, imageTag3, layoutTag4, textTag4, imageTag4, layoutTag5, textTag5, imageTag5, layoutTag6, textTag6, imageTag6, firebaseAnalytics, 1));
        }
        if (TVnameBottomSheetPackage != null) TVnameBottomSheetPackage.setText(originalPrice);
        if (updateExclusive != null) {
            if (!discountText.isEmpty()) {
                updateExclusive.setVisibility(View.VISIBLE);
                updateExclusive.setText("(" + discountText + ")");
            } else updateExclusive.setVisibility(View.GONE);
        }
        PreferenceHelper preferenceHelper = AppSession.getInstance(activity).preferences;
        // Each option cell gets a third of the screen width after two margins of
        // scaleDimension(28), truncated to int. Example: a 1080 px screen with 84 px margins gives
        // (1080 − 168) / 3 = 304 px.
        if (itemOptionPackage != null) itemOptionPackage.setupPayments(productId, (int) ((preferenceHelper.getWidthScreen() - (scaleDimension(28, activity) * 2)) / 3), option, itemActionListener);
        if (TVpriceOneTime != null) TVpriceOneTime.setText(String.format(activity.getString(R.string.number_month_package), 1));
        if (TVpriceOneYear != null) TVpriceOneYear.setText(String.format(activity.getString(R.string.number_month_package), 2));
        if (updateTransferPackageOtherYear1 != null) {
            // The caller's option applies only to the row whose duration equals
            // selectedDurationMonths; the other two rows are priced with option 0. Example:
            // selectedDurationMonths 12 with option 2 gives 0, 2 and 0 to the 24-, 12- and 3-month
            // rows.
            Pair<Long, Integer> pair = getSalePriceAndPercent(preferenceHelper, 24, selectedDurationMonths == 24 ? option : 0);
            updateTransferPackageOtherYear1.bindItem(activity.getString(R.string.nam2), pair.first, productId, discountRate, pair.second);
        }
        if (updateTransferPackageOtherYear2 != null) {
            Pair<Long, Integer> pair = getSalePriceAndPercent(preferenceHelper, 12, selectedDurationMonths == 12 ? option : 0);
            updateTransferPackageOtherYear2.bindItem(activity.getString(R.string.one_year), pair.first, productId, discountRate, pair.second);
        }
        if (updateTransferPackageOtherYear3 != null) {
            Pair<Long, Integer> pair = getSalePriceAndPercent(preferenceHelper, 3, selectedDurationMonths == 3 ? option : 0);
            updateTransferPackageOtherYear3.bindItem(activity.getString(R.string.three_months), pair.first, productId, discountRate, pair.second);
        }
        // The flag starts true and is shared by the buy card's listener and the dismiss listener.
        // Whatever the click path writes is what DismissCallbackListener sees when the sheet
        // closes.
        AtomicBoolean isUpdateExclusiveClicked = new AtomicBoolean(true);
        // The cast turns the method reference callback::execute into the ActionCallback that
        // DocumentDialogClickListener expects.
        if (linearLayoutOneType != null) linearLayoutOneType.setOnClickListener(new DocumentDialogClickListener(firebaseAnalytics, isUpdateExclusiveClicked, (ActionCallback) callback::execute, bottomSheetDialog, 2));
        if (IVexit != null) IVexit.setOnClickListener(v -> bottomSheetDialog.dismiss());
        // Every way the sheet closes, including the exit icon, reaches this listener with
        // enabledListener and the shared flag.
        bottomSheetDialog.setOnDismissListener(new DismissCallbackListener(enabledListener, isUpdateExclusiveClicked, 0));
        bottomSheetDialog.show();
    }


    /**
     * Localized promotional banner text, looked up by language code, slot index and title-or-body choice.
     * Returns an empty string for an index without text.
     */
    public static String getPromoText(int index, String langCode, boolean isTitle) {
        // Three banner slots per language, index 0 to 2; isTitle picks the short title over the
        // body. Languages are matched exactly. "en" and every unlisted code use the default block.
        // An index below 0 or above 2 falls through to the final "". Some bodies contain '\n' line
        // breaks.
        switch (langCode) {
            case "vi":
                if (index == 0)
                    return isTitle ? "💥Ưu đãi tặng riêng bạn" : "🎁Ưu đãi giảm 50% + Voucher đặc biệt 🚀Mục tiêu đỗ kỳ thi JLPT tháng 7 >> Nhận ngay!";
                else if (index == 1)
                    return isTitle ? "🔥95% người dùng VIP Migii đỗ JLPT" : "💥Voucher hiệu lực có hạn\n🌟X2 nền tảng, x2 hiệu quả với Website Migii";
                else if (index == 2)
                    return isTitle ? "💥Cơ hội đỗ JLPT tháng 7" : "⏰4 giờ cuối cho quà tặng Premium\n🎁Hãy nắm bắt bất kỳ cơ hội nào\n🚀Kỳ thi JLPT tháng 7 đang rất gần!";
                break;
            case "zh-CN":
                if (index == 0)
                    return isTitle ? "💥 专属优惠送给你" : "🎁 50% 折扣 + 特别优惠券 🚀 目标：通过 7 月 JLPT >> 立即领取！";
                else if (index == 1)
                    return isTitle ? "🔥95% 的 Migii VIP 用户通过 JLPT" : "💥优惠券有效期有限\n🌟双倍基础，双倍效率，与 Migii 网站一起";
                else if (index == 2)
                    return isTitle ? "💥 7月JLPT合格机会" : "⏰ 最后4小时领取Premium礼物\n🎁 抓住每一个机会\n🚀 7月JLPT考试即将到来！";
                break;
            case "zh-TW":
                if (index == 0)
                    return isTitle ? "💥 專屬優惠送給你" : "🎁 55% 折扣  🚀 目標：通過 7 月 JLPT >> 立即領取！";
                else if (index == 1)
                    return isTitle ? "🔥95% 的 Migii VIP 用戶通過 JLPT" : "💥優惠券有限期\n🌟加倍基礎，加倍效率，使用 Migii 網站";
                else if (index == 2)
                    return isTitle ? "💥 7月JLPT合格機會" : "⏰ 最後4小時獲取Premium禮物\n🎁 把握每一個機會\n🚀 7月JLPT考試即將來臨！";
                break;
            case "pt":
                if (index == 0)
                    return isTitle ? "💥 Oferta exclusiva para você" : "🎁 50% de desconto + Voucher especial 🚀 Objetivo: Passar no JLPT em julho >> Pegue agora!";
                else if (index == 1)
                    return isTitle ? "🔥95% dos usuários VIP da Migii passam no JLPT" : "💥Voucher válido por tempo limitado\n🌟2X base, 2X eficiência com o site da Migii";
                else if (index == 2)
                    return isTitle ? "💥 Oportunidade de passar no JLPT em julho" : "⏰ Últimas 4 horas para um presente Premium\n🎁 Aproveite cada oportunidade\n🚀 O exame do JLPT em julho está muito próximo!";
                break;
            case "ko":
                if (index == 0)
                    return isTitle ? "💥 당신을 위한 특별 혜택" : "🎁 50% 할인 + 특별 바우처 🚀 목표: 7월 JLPT 합격 >> 지금 받기!";
                else if (index == 1)
                    return isTitle ? "🔥95%의 Migii VIP 이용자가 JLPT 합격" : "💥한정 기간 바우처\n🌟2배 기초, 2배 효율, Migii 웹사이트와 함께";
                else if (index == 2)
                    return isTitle ? "💥 7월 JLPT 합격 기회" : "⏰ 프리미엄 선물 받을 마지막 4시간\n🎁 모든 기회를 놓치지 마세요\n🚀 7월 JLPT 시험이 코앞입니다!";
                break;
            case "de":
                if (index == 0)
                    return isTitle ? "💥 Exklusives Angebot für dich" : "🎁 50% Rabatt + spezieller Gutschein 🚀 Ziel: JLPT im Juli bestehen >> Jetzt sichern!";
                else if (index == 1)
                    return isTitle ? "🔥95% der Migii VIP-Nutzer bestehen den JLPT" : "💥Gutschein mit begrenzter Gültigkeit\n🌟2X Grundlagen, 2X Effizienz mit der Migii-Website";
                else if (index == 2)
                    return isTitle ? "💥 Chance, den JLPT im Juli zu bestehen" : "⏰ Letzte 4 Stunden für ein Premium-Geschenk\n🎁 Nutze jede Gelegenheit\n🚀 Die JLPT-Prüfung im Juli steht kurz bevor!";
                break;
            case "fr":
                if (index == 0)
                    return isTitle ? "💥 Offre exclusive pour vous" : "🎁 50% de réduction + Bon spécial 🚀 Objectif : Réussir le JLPT en juillet >> Obtenez-le maintenant !";
                else if (index == 1)
                    return isTitle ? "🔥95% des utilisateurs VIP de Migii réussissent le JLPT" : "💥Bon de réduction valable pour une durée limitée\n🌟X2 de base, X2 d’efficacité avec le site Web Migii";
                else if (index == 2)
                    return isTitle ? "💥 Opportunité de réussir le JLPT en juillet" : "⏰ Dernières 4 heures pour un cadeau Premium\n🎁 Saisissez chaque opportunité\n🚀 L’examen du JLPT en juillet approche à grands pas !";
                break;
            case "es":
                if (index == 0)
                    return isTitle ? "💥 Oferta exclusiva para ti" : "🎁 50% de descuento + Cupón especial 🚀 Objetivo: Aprobar el JLPT en julio >> ¡Obténlo ahora!";
                else if (index == 1)
                    return isTitle ? "🔥95% de los usuarios VIP de Migii aprueban el JLPT" : "💥Voucher válido por tiempo limitado\n🌟2X base, 2X eficacia con el sitio web de Migii";
                else if (index == 2)
                    return isTitle ? "💥 Oportunidad de aprobar el JLPT en julio" : "⏰ Últimas 4 horas para el regalo Premium\n🎁 Aprovecha cada oportunidad\n🚀 ¡El examen JLPT de julio está muy cerca!";
                break;
            case "ru":
                if (index == 0)
                    return isTitle ? "💥 Эксклюзивное предложение для вас" : "🎁 Скидка 50% + специальный ваучер 🚀 Цель: Сдать JLPT в июле >> Получите сейчас!";
                else if (index == 1)
                    return isTitle ? "🔥95% пользователей Migii VIP сдают JLPT" : "💥Срок действия ваучера ограничен\n🌟X2 база, X2 эффективность с сайтом Migii";
                else if (index == 2)
                    return isTitle ? "💥 Шанс сдать JLPT в июле" : "⏰ Последние 4 часов на получение премиального подарка\n🎁 Лови любую возможность\n🚀 Экзамен JLPT в июле уже совсем близко!";
                break;
            case "my":
                if (index == 0)
                    return isTitle ? "\ud83d\udca5 \u101e\u1004\u1037\u103a\u1021\u1010\u103d\u1000\u103a\u101e\u102c \u1021\u1011\u1030\u1038\u1021\u1001\u103d\u1004\u1037\u103a\u1021\u101b\u1031\u1038" : "\ud83c\udf81 50% \u101c\u103b\u1031\u102c\u1037 + \u1021\u1011\u1030\u1038\u1017\u1031\u102c\u1000\u103a\u1001\u103b\u102c \ud83d\ude80 \u101b\u100a\u103a\u1019\u103e\u1014\u103a\u1038\u1001\u103b\u1000\u103a: \u1007\u1030\u101c\u102d\u102f\u1004\u103a JLPT \u1016\u103c\u1031\u1005\u102c\u1019\u103c\u1031\u102c\u1000\u103a\u101b\u1014\u103a >> \u101a\u1001\u102f\u101a\u1030\u101c\u102d\u102f\u1000\u103a\u1015\u102b!";
                else if (index == 1)
                    return isTitle ? "\ud83d\udd25Migii VIP \u1021\u101e\u102f\u1036\u1038\u1015\u103c\u102f\u101e\u1030 \u1049\u1045% JLPT \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1015\u102b\u101e\u100a\u103a" : "\ud83d\udca5\u1021\u1000\u103c\u1036\u1015\u103c\u102f\u1001\u103b\u1000\u103a \u1000\u102c\u101c\u1000\u1014\u1037\u103a\u101e\u1010\u103a\u1011\u102c\u1038\u101e\u100a\u103a\n\ud83c\udf1fX2 \u1021\u1001\u103c\u1031\u1001\u1036, X2 \u1011\u102d\u101b\u1031\u102c\u1000\u103a\u1019\u103e\u102f Migii \u101d\u1000\u103a\u1018\u103a\u1006\u102d\u102f\u1000\u103a\u1014\u103e\u1004\u1037\u103a";
                else if (index == 2)
                    return isTitle ? "\ud83d\udca5 \u1007\u1030\u101c\u102d\u102f\u1004\u103a\u101c JLPT \u1021\u1031\u102c\u1004\u103a\u1019\u103c\u1004\u103a\u1014\u102d\u102f\u1004\u103a\u101e\u1031\u102c\u1021\u1001\u103d\u1004\u1037\u103a\u1021\u101b\u1031\u1038" : "\u23f0 Premium \u101c\u1000\u103a\u1006\u1031\u102c\u1004\u103a\u101b\u101a\u1030\u101b\u1014\u103a \u1014\u1031\u102c\u1000\u103a\u1006\u102f\u1036\u1038 \u1045 \u1014\u102c\u101b\u102e\n\ud83c\udf81 \u1019\u100a\u103a\u101e\u100a\u1037\u103a\u1021\u1001\u103d\u1004\u1037\u103a\u1021\u101b\u1031\u1038\u1000\u102d\u102f\u1019\u103b\u103e\u101c\u1000\u103a\u101c\u103d\u103e\u1010\u103a\u1019\u1014\u103e\u1004\u1037\u103a\n\ud83d\ude80 \u1007\u1030\u101c\u102d\u102f\u1004\u103a JLPT \u1005\u102c\u1019\u1031\u1038\u1015\u103d\u1032 \u1019\u103b\u102c\u1038\u1005\u103d\u102c\u1014\u102e\u1038\u101c\u102c\u1015\u103c\u102e!";
                break;
            case "in":
                if (index == 0)
                    return isTitle ? "💥 Penawaran eksklusif untuk Anda" : "🎁 Diskon 50% + Voucher spesial 🚀 Target: Lulus JLPT bulan Juli >> Dapatkan sekarang!";
                else if (index == 1)
                    return isTitle ? "🔥95% pengguna VIP Migii lulus JLPT" : "💥Voucher berlaku terbatas\n🌟2X dasar, 2X efektivitas dengan Situs Web Migii";
                else if (index == 2)
                    return isTitle ? "💥 Kesempatan lulus JLPT Juli" : "⏰ 4 jam terakhir untuk hadiah Premium\n🎁 Manfaatkan setiap kesempatan\n🚀 Ujian JLPT Juli sudah semakin dekat!";
                break;
            default:
                if (index == 0)
                    return isTitle ? "💥 Exclusive Offer for You" : "🎁 50% Discount + Special Voucher 🚀 Goal: Pass the JLPT in July >> Claim Now!";
                else if (index == 1)
                    return isTitle ? "🔥95% of Migii VIP users pass the JLPT" : "💥Limited-time voucher\n🌟2X the foundation, 2X the efficiency with Migii Website";
                else if (index == 2)
                    return isTitle ? "💥 Opportunity to pass the JLPT in July" : "⏰ Last 4 hours for a Premium gift\n🎁 Seize every opportunity\n🚀 The JLPT July exam is very near!";
        }

        return "";
    }


    /**
     * Counts the questions of a skill at a level. The skill and each kind name are trimmed,
     * stripped of ASCII and full-width spaces, and lowercased before comparing. Only the first
     * matching kind is searched. If that kind has no entry for level, the loop breaks and 0 is
     * returned, even if a later kind has the same name. data.getKind() must be non-null, or the
     * for-each throws.
     */
    public static int getQuestionCount(QuestionDetailJSONObject.Questions data, String skill, int level) {
        List<QuestionDetailJSONObject.Kind> kinds = data.getKind();
        String skillFormatCmp = skill.trim().replace(" ", "").replace("　", "").toLowerCase();
        for (QuestionDetailJSONObject.Kind kind : kinds) {
            if (kind != null && kind.getKind() != null) {
                String kindCmp = kind.getKind().trim().replace(" ", "").replace("　", "").toLowerCase();
                if (kindCmp.equals(skillFormatCmp)) {
                    for (QuestionDetailJSONObject.DetailKind detailKind : kind.getDetailKind()) {
                        if (detailKind.getLevel() == level) return detailKind.getCount();
                    }
                    break;
                }
            }
        }
        return 0;
    }

    /**
     * Entry types 1 and 7 are never restricted. Every other type is restricted unless
     * isIndonesianLocale returns true for context.
     */
    public static boolean isRestricted(int entryType, Context context) {
        if (entryType == 1 || entryType == 7) return false;
        return !isIndonesianLocale(context);
    }

    /**
     * Chooses the per-language data archive from the device language stored in preferences.
     * Matching is exact, and "en" and all unlisted codes get the English archive. The archive's
     * last path segment, passed through toDbFileName, names the local database used by
     * hasDownloadedData, clearCache and getDatabaseName.
     */
    public static String getDataZipUrl(Context context) {
        String lang = AppSession.getInstance(context).preferences.getLanguageDevice();
        return switch (lang) {
            case "vi" -> "https://data.example/theory/jlpt_v1/vi/vi.zip";
            case "zh-CN" -> "https://data.example/theory/jlpt_v1/cn/cn.zip";
            case "zh-TW" -> "https://data.example/theory/jlpt_v1/tw/tw.zip";
            case "in" -> "https://data.example/theory/jlpt_v1/id/id.zip";
            case "ko" -> "https://data.example/theory/jlpt_v1/ko/ko.zip";
            case "my" -> "https://data.example/theory/jlpt_v1/my/my.zip";
            case "pt" -> "https://data.example/theory/jlpt_v1/pt/pt.zip";
            case "es" -> "https://data.example/theory/jlpt_v1/es/es.zip";
            case "de" -> "https://data.example/theory/jlpt_v1/de/de.zip";
            case "ru" -> "https://data.example/theory/jlpt_v1/ru/ru.zip";
            case "fr" -> "https://data.example/theory/jlpt_v1/fr/fr.zip";
            default -> "https://data.example/theory/jlpt_v1/en/en.zip";
        };
    }

    /**
     * Looks in the files folder for the database named after the current language's archive. A
     * zero-length file counts as not downloaded, so a created but empty file is not taken for
     * ready data.
     */
    public static boolean hasDownloadedData(Context context) {
        File dbFile = new File(context.getFilesDir() + "/" + toDbFileName(getDataZipUrl(context)));
        return dbFile.exists() && dbFile.length() > 0;
    }

    /**
     * True only when all of these hold: the user is not premium, the "new_user_device_manager"
     * flag is set, "status_has_data_sync" equals 1, and the stored origin device id differs from
     * this device's Android id. A null SharedPreferences at either check gives false.
     */
    public static boolean hasPendingDataSync(MainActivity mainActivity) {
        PreferenceHelper pre = AppSession.getInstance(mainActivity).preferences;
        if (pre.hasPremium()) return false;
        SharedPreferences prefs = pre.sharedPreferences;
        if (prefs == null || !prefs.getBoolean("new_user_device_manager", false)) return false;
        prefs = pre.sharedPreferences;
        if ((prefs == null ? 0 : prefs.getInt("status_has_data_sync", 0)) != 1) return false;
        String androidId = pre.getAndroidId();
        String deviceOrigin = pre.getDeviceOrigin();
        // getDeviceOrigin() must return non-null, because equals is called on it.
        return !deviceOrigin.equals(androidId);
    }

    /**
     * Accepts exactly the topic names that getSkillName returns ("Vocabulary", "Grammar", "Read",
     * "Listen") plus "Test". Null, empty, lowercase or any other text gives OTHER, which
     * showPremiumDialog shows with its generic message.
     */
    public static EnumDialogPremium toPremiumDialogType(String item) {
        if (item == null || item.isEmpty()) return EnumDialogPremium.OTHER;
        return switch (item) {
            case "Vocabulary" -> EnumDialogPremium.VOCAB;
            case "Grammar" -> EnumDialogPremium.GRAMMAR;
            case "Read" -> EnumDialogPremium.READING;
            case "Listen" -> EnumDialogPremium.LISTENING;
            case "Test" -> EnumDialogPremium.TEST;
            default -> EnumDialogPremium.OTHER;
        };
    }

    // Skills other than 1..5 accept any subtype
    public static boolean isKnownSubtype(int skill, String subtype) {
        // Matching is exact, with no trimming or lowercasing, unlike labelToTypeId, so " cách đọc
        // kanji" fails. subtype must be non-null for skills 1 to 5, because equals is called on
        // it.
        return switch (skill) {
            // Skill 1 accepts all 15 names of the vocabulary, grammar and reading groups, that is,
            // ids 1–15.
            case 1 -> subtype.equals("tìm thông tin")
                    || subtype.equals("ngữ pháp theo đoạn văn")
                    || subtype.equals("đoạn văn ngắn")
                    || subtype.equals("thay đổi cách nói")
                    || subtype.equals("hình thành từ")
                    || subtype.equals("đoạn văn dài")
                    || subtype.equals("đoạn văn vừa")
                    || subtype.equals("đọc hiểu tổng hợp")
                    || subtype.equals("lắp ghép câu")
                    || subtype.equals("điền từ theo văn cảnh")
                    || subtype.equals("cách viết từ")
                    || subtype.equals("ứng dụng từ")
                    || subtype.equals("đọc hiểu chủ đề")
                    || subtype.equals("cách đọc kanji")
                    || subtype.equals("lựa chọn ngữ pháp");
            // Skill 2 accepts the same names except "điền từ theo văn cảnh", 14 in all.
            case 2 -> subtype.equals("tìm thông tin")
                    || subtype.equals("ngữ pháp theo đoạn văn")
                    || subtype.equals("đoạn văn ngắn")
                    || subtype.equals("thay đổi cách nói")
                    || subtype.equals("hình thành từ")
                    || subtype.equals("đoạn văn dài")
                    || subtype.equals("đoạn văn vừa")
                    || subtype.equals("đọc hiểu tổng hợp")
                    || subtype.equals("lắp ghép câu")
                    || subtype.equals("cách viết từ")
                    || subtype.equals("ứng dụng từ")
                    || subtype.equals("đọc hiểu chủ đề")
                    || subtype.equals("cách đọc kanji")
                    || subtype.equals("lựa chọn ngữ pháp");
            // Skill 3 accepts the six reading names plus "ngữ pháp theo đoạn văn".
            case 3 -> subtype.equals("tìm thông tin")
                    || subtype.equals("ngữ pháp theo đoạn văn")
                    || subtype.equals("đoạn văn ngắn")
                    || subtype.equals("đoạn văn dài")
                    || subtype.equals("đoạn văn vừa")
                    || subtype.equals("đọc hiểu tổng hợp")
                    || subtype.equals("đọc hiểu chủ đề");
            // Skill 4 accepts exactly the six listening names.
            case 4 -> subtype.equals("nghe hiểu tổng hợp")
                    || subtype.equals("nghe hiểu khái quát")
                    || subtype.equals("nghe hiểu điểm chính")
                    || subtype.equals("trả lời nhanh")
                    || subtype.equals("nghe hiểu chủ đề")
                    || subtype.equals("nghe hiểu diễn đạt");
            // Skill 5 accepts only these three vocabulary names.
            case 5 -> subtype.equals("thay đổi cách nói")
                    || subtype.equals("cách viết từ")
                    || subtype.equals("cách đọc kanji");
            default -> true;
        };
    }

    /**
     * Maps a type id to its topic name using the ranges of labelToTypeId; ids outside 1–21 give
     * "". toPremiumDialogType accepts these exact strings, and getTopic forwards here.
     */
    public static String getSkillName(int id) {
        return switch (id) {
            case 1, 2, 3, 4, 5, 6 -> "Vocabulary";
            case 7, 8, 9 -> "Grammar";
            case 10, 11, 12, 13, 14, 15 -> "Read";
            case 16, 17, 18, 19, 20, 21 -> "Listen";
            default -> "";
        };
    }

    /**
     * Maps skill numbers 1–4 to lowercase keys; 0, 5 and every other value give "".
     */
    public static String getSkillKey(int skill) {
        if (skill == 1) return "word";
        else if (skill == 2) return "grammar";
        else if (skill == 3) return "read";
        else if (skill == 4) return "listen";
        else return "";
    }

    public static String normalizeUrl(String url) {
        url = url.trim();
        if (url.startsWith("http://")) url = url.replace("http://", "https://");
        return url;
    }

    /**
     * Exit confirmation on layout_confirm_dialog. btnStay goes to DialogButtonClickListener, and
     * btnExit hands the dialog and cmd to DialogActionClickListener. btnCancel is only given a
     * background here, with no listener. The dismiss listener is the shared no-op, and context
     * must be non-null.
     */
    public static void showConfirmDialogFragment(
            @NonNull FragmentActivity context, Command cmd) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                context,
                R.style.AppCompatAlertDialogExitStyle
        );
        LayoutInflater inflater = context.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_confirm_dialog, null);
        alertDialog.setView(view);

        AlertDialog dialog = alertDialog.create();

        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        CardView btnExit = view.findViewById(R.id.btn_exit);
        CardView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnStay = view.findViewById(R.id.btn_stay);

        btnCancel.setBackgroundResource(R.drawable.bg_purple_border_rounded_5x);
        btnExit.setBackgroundResource(R.drawable.bg_purple_rounded);

        btnStay.setOnClickListener(new DialogButtonClickListener(dialog, 28));
        btnExit.setOnClickListener(new DialogActionClickListener(dialog, cmd, 9));
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    /**
     * Same layout and wiring as showConfirmDialogFragment, for any Activity, with message placed
     * in the content view. The listeners are built with 8 and 3 instead of 28 and 9.
     */
    public static void showConfirmDialog(
            @NonNull Activity activity,
            String message,
            Command cmd) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                activity,
                R.style.AppCompatAlertDialogExitStyle
        );
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.layout_confirm_dialog, null);
        alertDialog.setView(view);

        AlertDialog dialog = alertDialog.create();

        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        CardView btnExit = view.findViewById(R.id.btn_exit);
        CardView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnStay = view.findViewById(R.id.btn_stay);
        TextView contentDialog = view.findViewById(R.id.content);

        btnCancel.setBackgroundResource(R.drawable.bg_purple_border_rounded_5x);
        btnExit.setBackgroundResource(R.drawable.bg_purple_rounded);

        contentDialog.setText(message);
        btnStay.setOnClickListener(new DialogButtonClickListener(dialog, 8));
        btnExit.setOnClickListener(new DialogActionClickListener(dialog, cmd, 3));
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    /**
     * Premium-required dialog. For a BaseActivity it logs "unlock_scr_view" with type as the
     * source and "N" + level, then shows content. btnOk goes to DialogActionClickListener2 with
     * the activity, the bundle, cmd and the dialog, and btnCancel goes to
     * DialogButtonClickListener. A null activity returns first, so nothing is logged.
     */
    public static void showUnlockDialog(
            Activity activity,
            String type,
            int level,
            String content,
            Command cmd) {
        if (activity == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(
                activity,
                R.style.AppCompatAlertDialogExitStyle
        );

        View layout = activity.getLayoutInflater().inflate(R.layout.layout_dialog_require_premium, null);
        CardView btnOk = layout.findViewById(R.id.btn_agree);
        CardView btnCancel = layout.findViewById(R.id.btn_cancel);
        TextView contentDialog = layout.findViewById(R.id.content);

        // The level key is added after bundleOf, so the bundle carries the same two keys that
        // showPremiumDialog logs under the same event name.
        final Bundle bundle = AppHelpers.bundleOf(
                "source", type
        );
        bundle.putString("level", "N" + level);

        if (activity instanceof BaseActivity act)
            act.logFirebaseEvent(bundle, "unlock_scr_view");

        alert.setView(layout);
        contentDialog.setText(content);
        AlertDialog dialog = alert.create();

        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        btnCancel.setBackgroundResource(R.drawable.bg_red_outline_rounded);

        // This constructor call takes cmd before the dialog, the reverse of the order used in
        // showPremiumDialog.
        btnOk.setOnClickListener(new DialogActionClickListener2(
                activity,
                bundle,
                cmd,
                dialog
        ));

        btnCancel.setOnClickListener(new DialogButtonClickListener(
                dialog,
                4
        ));

        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    /**
     * Hides the soft keyboard for whichever view currently has focus in activity.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        // A new View stands in when nothing has focus, so getWindowToken is never called on null.
        if (view == null) {
            view = new View(activity);
        }

        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Treats 10 units as the pixel size of R.dimen.sp_10 and scales linearly. Example: if sp_10
     * resolves to 30 px, 16 gives 48 px. dpToPx and convertDpToPixel both forward here.
     */
    public static float scaleDimension(float dimension, Context context) {
        float defaultScale = context.getResources().getDimension(R.dimen.sp_10);
        return defaultScale * dimension / 10.0F;
    }

    /**
     * Animates an int from startHeight to targetHeight over duration milliseconds with
     * accelerate-decelerate easing. Each frame goes to ViewSizeAnimatorListener, which is built
     * with view, targetHeight, callback and 0. animateHeight forwards here.
     */
    public static void animateReveal(View view, int startHeight, int targetHeight, int duration, Command callback) {
        ValueAnimator va = ValueAnimator.ofInt(startHeight, targetHeight).setDuration(duration);
        va.addUpdateListener(new ViewSizeAnimatorListener(view, targetHeight, callback, 0));
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    /**
     * Fixed 500 ms run from 0 to targetHeight; the listener is built with 1.
     */
    public static void animateSlowReveal(View view, int targetHeight, Command callback) {
        ValueAnimator va = ValueAnimator.ofInt(0, targetHeight).setDuration(500);
        va.addUpdateListener(new ViewSizeAnimatorListener(view, targetHeight, callback, 1));
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    /**
     * Fixed 200 ms run from 0 to targetHeight; the listener is built with 2.
     */
    public static void animateFastReveal(View view, int targetHeight, Command callback) {
        ValueAnimator va = ValueAnimator.ofInt(0, targetHeight).setDuration(200);
        va.addUpdateListener(new ViewSizeAnimatorListener(view, targetHeight, callback, 2));
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    /**
     * The animated value starts at the first argument and ends at the second, and each frame goes
     * to ProgressAnimatorListener with 0 and view.
     */
    public static void animateIntValue(int targetValue, int maxValue, int duration, View view) {
        ValueAnimator va = ValueAnimator.ofInt(targetValue, maxValue).setDuration(duration);
        va.addUpdateListener(new ProgressAnimatorListener(0, view));
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    /**
     * Says whether currencyCode is accepted for the country code stored in preferences. For Japan,
     * the answer also depends on the app's R.string.config_locale. Currency comparisons ignore
     * case, and a null context returns false.
     */
    public static boolean isCurrencyAllowed(Context context, String currencyCode) {
        if(context == null) return false;
        String language = context.getString(R.string.config_locale);
        PreferenceHelper pre = AppSession.getInstance(context).preferences;
        // In Japan the accepted currencies depend on the app's locale
        if(pre.getCountryCode().toLowerCase(Locale.ROOT).equals("jp")) {
            // Examples inside Japan: locale "en" accepts USD, JPY, VND and IDR, "vi" accepts VND
            // and JPY, and an unlisted locale such as "fr" accepts only JPY.
            switch (language) {
                case "en": {
                    if(currencyCode.equalsIgnoreCase("USD")) return true;
                    if(currencyCode.equalsIgnoreCase("JPY")) return true;
                    if(currencyCode.equalsIgnoreCase("VND")) return true;
                    if(currencyCode.equalsIgnoreCase("IDR")) return true;
                    break;
                }
                case "in":{
                    if(currencyCode.equalsIgnoreCase("IDR")) return true;
                    if(currencyCode.equalsIgnoreCase("JPY")) return true;
                    break;
                }
                case "zh-CN":{
                    if(currencyCode.equalsIgnoreCase("CNY")) return true;
                    if(currencyCode.equalsIgnoreCase("JPY")) return true;
                    break;
                }
                case "ko":{
                    if(currencyCode.equalsIgnoreCase("KRW")) return true;
                    if(currencyCode.equalsIgnoreCase("JPY")) return true;
                    break;
                }
                case "vi":{
                    if(currencyCode.equalsIgnoreCase("VND")) return true;
                    if(currencyCode.equalsIgnoreCase("JPY")) return true;
                    break;
                }
                default:{
                    if(currencyCode.equalsIgnoreCase("JPY")) return true;
                    break;
                }
            }
            // Inside Japan, a currency not listed for the locale is refused; the country checks
            // below never run for "jp".
            return false;
        }

        // Outside Japan each listed country accepts exactly one currency: vn VND, id IDR, ru RUB,
        // kr KRW, cn CNY. Example: country "VN" with "vnd" gives true, while any other country,
        // such as "us", gives false for every currency.
        if(pre.getCountryCode().toLowerCase(Locale.ROOT).equals("vn")
                && currencyCode.equalsIgnoreCase("VND")) return true;
        if(pre.getCountryCode().toLowerCase(Locale.ROOT).equals("id")
                && currencyCode.equalsIgnoreCase("IDR")) return true;

        if(pre.getCountryCode().toLowerCase(Locale.ROOT).equals("ru")
                && currencyCode.equalsIgnoreCase("RUB")) return true;

        if(pre.getCountryCode().toLowerCase(Locale.ROOT).equals("kr")
                && currencyCode.equalsIgnoreCase("KRW")) return true;

        return pre.getCountryCode().toLowerCase(Locale.ROOT).equals("cn")
                && currencyCode.equalsIgnoreCase("CNY");
    }


    /**
     * Formats a count for display. Below 1000 a zero fraction is dropped: 12.0 gives "12", 12.5
     * gives "12.5", and 12.004 gives "12", because only the first two decimals are tested. From
     * 1000 up the fraction is cut and thousands get commas: 1234567.8 gives "1,234,567".
     */
    public static String formatCount(float count) {
        if (count < 1000) {
            // (int)(count × 100) % 100 isolates the first two decimals, and any non-zero pair
            // keeps the full float text, so 3.25 gives "3.25". Every negative count takes this
            // branch.
            return (int) (count * 100) % 100 == 0 ? String.valueOf((int) count) : String.valueOf(count);
        }

        // The int cast caps large counts, so 5e9 prints "2,147,483,647".
        String s = String.valueOf((int) count);
        int len = s.length();
        if (len == 0) return s;

        StringBuilder builder = new StringBuilder();
        int digitsInGroup = 0;

        // Digits are copied right to left, so grouping starts at the units. The i > 0 test stops a
        // comma before the leading digit, so "123456" becomes "123,456", not ",123,456".
        for (int i = len - 1; i >= 0; i--) {
            char c = s.charAt(i);
            if (!Character.isDigit(c)) return s;
            builder.append(c);
            digitsInGroup++;
            if (digitsInGroup == 3 && i > 0) {
                builder.append(",");
                digitsInGroup = 0;
            }
        }

        // The builder holds the digits reversed, so one reverse() puts the digits and commas in
        // reading order.
        return builder.reverse().toString();
    }

    /**
     * Fetches the user's synced progress on AsyncTask's shared thread pool. It runs only when user
     * field 1 parses to a positive id and a network is available. FetchTask passes the response to
     * SyncCallbackHelper, which holds the preferences and callback. Without an id or network it
     * returns quietly and callback never runs. loadUserProfile forwards here.
     */
    public static void syncUserProgress(Activity activity, Command callback) {
        PreferenceHelper preferences = AppSession.getInstance(activity).preferences;
        int userId = 0;
        // parseInt throws NumberFormatException for null as well as for non-numeric text, so a
        // missing field leaves userId at 0.
        try { userId = Integer.parseInt(preferences.getUserField(1)); } catch (NumberFormatException ignored) {}

        if (userId > 0 && NetworkUtils.isNetworkAvailable(activity)) {
            // The request carries the raw stored string from getUserField(1), not the parsed int.
            AsyncTask<String, Void, String> fetchTask = new FetchTask(null, new SyncCallbackHelper(preferences, callback::execute));
            fetchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    CommonUtils.concatTwo("https://service.example/resapi/Users/synchronizedProcessUserGet?id=", preferences.getUserField(1)));
        }
    }

    /**
     * Returns the text after the last '/', or the whole string if there is no slash. "a/b/c.mp3"
     * gives "c.mp3", and a trailing slash gives "". getFileName forwards here.
     */
    public static String lastPathSegment(String url) {
        int slash = url.lastIndexOf("/");
        if (slash != -1) {
            url = url.substring(slash + 1);
        }
        return url;
    }

    /**
     * An app counts as installed only if it has a launch intent, so an installed package without a
     * launcher entry reports false.
     */
    public static boolean isPackageInstalled(Activity activity, String packageName) {
        return activity.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * Posts recommended-practice progress for the stored user. Items of types 1–5 kept by
     * TypePracticeDao that have a non-zero total each become an ItemRecommendJSONObject. These are
     * keyed first by item key, then by the type number as a string. With nothing to send, callback
     * runs at once; otherwise it goes to TaggedCallbackHandler along with the post task.
     */
    public static void uploadRecommendations(Activity activity, SettingCallback callback) {
        PreferenceHelper preferences = AppSession.getInstance(activity).preferences;
        int userId = 0;
        try { userId = Integer.parseInt(preferences.getUserField(1)); } catch (NumberFormatException ignored) {}

        // Returning here skips callback entirely, unlike the empty-payload case at the end.
        if (userId <= 0 || !NetworkUtils.isNetworkAvailable(activity)) {
            return;
        }

        Type listType = new TypeToken<List<DataJSONObject.Item>>() {}.getType();
        HashMap<String, HashMap<String, ItemRecommendJSONObject>> payload = new HashMap<>();
        // typeId is the stored practice type 1–5, used as the DAO key and inner map key. It is
        // separate from the item ids 1–21 that pick a topic below.
        for (int typeId = 1; typeId <= 5; ++typeId) {
            List<DataJSONObject.Item> items = null;
            if (TypePracticeDao.hasItem(typeId, "recommend_practice")) {
                String json = TypePracticeDao.loadDataJson(typeId, "recommend_practice");
                // loadDataJson must return non-null. Empty text or bad JSON leaves items null, and
                // that type is skipped.
                if (!json.isEmpty()) {
                    try {
                        items = new Gson().fromJson(json, listType);
                    } catch (JsonSyntaxException ignored) {
                        items = null;
                    }
                }
            }
            if (items != null && !items.isEmpty()) {
                for (DataJSONObject.Item item : items) {
                    // Items with a total of 0 are left out of the payload entirely.
                    if (item.getTotal() == 0) {
                        continue;
                    }
                    String topicName;
                    // Same ranges as getSkillName, except that every id of 16 or more becomes
                    // "Listen", and ids of 0 or below become "Vocabulary".
                    if (item.getId() < 7) {
                        topicName = "Vocabulary";
                    } else if (item.getId() < 10) {
                        topicName = "Grammar";
                    } else if (item.getId() < 16) {
                        topicName = "Read";
                    } else {
                        topicName = "Listen";
                    }

                    // Reusing a key's existing map merges types: a key found under types 2 and 4
                    // ends with entries "2" and "4". Two items with the same key under one type
                    // keep only the later one. Timestamps are in seconds.
                    HashMap<String, ItemRecommendJSONObject> topicMap = payload.get(item.getKey());
                    if (topicMap == null) {
                        topicMap = new HashMap<>();
                    }
                    topicMap.put(String.valueOf(typeId),
                            new ItemRecommendJSONObject((new Date()).getTime() / 1000L, item.getKey(), String.valueOf(typeId), item.getProgress(), topicName));
                    payload.put(item.getKey(), topicMap);
                }
            }
        }

        if (!payload.isEmpty()) {
            // The body is what CommonUtils.newBuilderIntSandwich makes of userId, "" and
            // "&process=", followed by the payload as Gson JSON.
            String jsonBody = CommonUtils.newBuilderIntSandwich(userId, "", "&process=").append(new Gson().toJson(payload)).toString();
            String token = preferences.getUserField(0).trim();
            // The access token is added as a query parameter only when the stored field is
            // non-empty after trimming.
            String suffix = token.isEmpty() ? "" : "?access_token=" + token;

            PostRequestTask postTask = new PostRequestTask(
                    CommonUtils.concatTwo("https://service.example/resapi/Users/synchronizedRecommendUserPost", suffix),
                    null,
                    new TaggedCallbackHandler(callback, 2));
            postTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, jsonBody);
        } else {
            // In this case callback runs synchronously on the calling thread.
            callback.execute();
        }
    }

    /**
     * Finds the file to play for an audio path. Null gives "", and a path without "assets" is
     * returned unchanged. Otherwise the part after the first "assets" is looked up under the files
     * folder, in the directory that CommonUtils.concatTwo makes from dbVersion. A non-empty
     * downloaded file wins; otherwise the original asset path is returned.
     */
    public static String resolveAudioPath(Context context, int voice, String dbVersion, String assetPath) {
        if (assetPath == null) {
            return "";
        }
        if (!assetPath.contains("assets")) {
            return assetPath;
        }

        // Example: "x/assets/n5/audios/a.mp3" gives "/n5/audios/a.mp3", and voice 1 turns it into
        // "/n5/audios_male/a.mp3". The relative part keeps its leading slash.
        String relative = assetPath.substring(assetPath.indexOf("assets") + "assets".length()).trim();
        if (relative.contains("/audios/") && voice == 1) {
            relative = relative.replaceFirst("/audios/", "/audios_male/");
        }

        String download = CommonUtils.concatTwo("", dbVersion);
        String localPath = context.getFilesDir() + "/" + download + relative;
        File file = new File(localPath);
        // If the male-voice file has not been downloaded, the unchanged asset path, which still
        // names the default audio folder, is returned.
        if (file.exists() && file.length() > 0) {
            return localPath;
        }
        return assetPath;
    }

    /**
     * True when every char lies in one of four Unicode ranges: U+3040–U+309F (hiragana),
     * U+30A0–U+30FF (katakana), U+4E00–U+9FFF (CJK unified ideographs) or U+FF66–U+FF9F
     * (half-width katakana). Spaces, digits, Latin letters and CJK punctuation such as "。" make it
     * false. An empty string gives true.
     */
    public static boolean isJapaneseText(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Wrapping a single char in an array makes codePointAt return that char's own value.
            // Characters beyond the Basic Multilingual Plane are therefore seen as surrogate
            // halves and fail every range.
            int code = Character.codePointAt(new char[]{text.charAt(i)}, 0);
            if ((code < 12352 || code > 12447)
                    && (code < 12448 || code > 12543)
                    && (code < 19968 || code > 40959)
                    && (code < 65382 || code > 65439)) {
                return false;
            }
        }
        return true;
    }

    public static Boolean matchesPattern(String input) {
        return Pattern.compile("").matcher(input).find();
    }

    /**
     * Copies text to the clipboard and shows the copied toast. text is checked before activity, so
     * a null text throws even when activity is null. Empty text or a null activity does nothing.
     */
    public static void copyToClipboard(Activity activity, String text) {
        if (text.isEmpty() || activity == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied text", text);
        if (clipboard == null) {
            return;
        }
        clipboard.setPrimaryClip(clip);
        Toast.makeText(activity, activity.getString(R.string.copied), Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns true at once below API 23, where storage permission comes with installation. A null
     * activity gives false. Otherwise the result is true when PlatformHelpers reports 0, the value
     * of PERMISSION_GRANTED. Any other result makes a permission request with request code 1 and
     * returns false.
     */
    public static Boolean checkStoragePermission(FragmentActivity fragment) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        if (fragment == null) {
            return false;
        }
        if (PlatformHelpers.checkWriteStoragePermission(fragment) == 0) {
            return true;
        } else {
            ActivityCompat.requestPermissions(fragment, new String[]{}, 1);
            return false;
        }
    }

    public static void openUrl(Activity activity, String url) {
        Uri uri = Uri.parse(url);
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            uri = Uri.parse("http://" + url);
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | NullPointerException e) {
        }
    }

    /**
     * Deletes filesDir/folderName, which may be a file or a directory. A directory's children go
     * first through deleteRecursively, because a non-empty directory cannot be deleted. Nested
     * names such as "folder_json_cache/x.json" also work. A missing path is a no-op, and delete
     * results are not checked.
     */
    public static void deleteFolder(Context context, String folderName) {
        File folder = new File(context.getFilesDir(), folderName);
        if (folder.exists()) {
            if (folder.isDirectory()) {
                for (File file : folder.listFiles()) {
                    deleteRecursively(file);
                }
            }
            folder.delete();
        }
    }

    /**
     * Rounds half upward using floor: 1.237 at 2 decimals gives 1.24, and 1.234 gives 1.23. For
     * negatives the half case goes toward zero, so −1.25 at 1 gives −1.2. Binary floating point
     * can land just under a half, so 2.675 at 2 gives 2.67.
     */
    public static double roundDecimal(double value, int decimals) {
        double factor = Math.pow(10.0, decimals);
        double scaled = value * factor;
        double floorValue = Math.floor(scaled);
        double diff = scaled - floorValue;

        // With negative decimals the factor is below 1, so rounding goes to tens or hundreds: 1234
        // at −2 gives 1200, up to floating-point error.
        if (diff >= 0.5) {
            return (floorValue + 1.0) / factor;
        } else {
            return floorValue / factor;
        }
    }

    /**
     * Writes content to filesDir/filename with the default charset, which is UTF-8 on Android,
     * replacing any existing file. Errors are swallowed, so the caller cannot tell whether the
     * save happened. A null context returns without writing.
     */
    public static void saveFile(Context context, String content, String filename) {
        if (context == null) {
            return;
        }
        File file = new File(context.getFilesDir(), filename);
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(content.getBytes());
            out.close();
        } catch (IOException ignored) {}
    }

    /**
     * Removes one entry written by saveCacheFile by deleting folder_json_cache/fileName through
     * deleteFolder. A null context does nothing.
     */
    public static void clearJsonCacheEntry(Context context, String fileName) {
        if (context == null) {
            return;
        }
        deleteFolder(context, "folder_json_cache/" + fileName);
    }

    /**
     * Starts the Play in-app review flow, preferring the application context and falling back to
     * the activity. When the request completes, MultiCallback receives the manager, the activity,
     * both handlers and 12. showRateDialog forwards here.
     */
    public static void requestInAppReview(Activity activity, PremiumTrialHandler dialogManager, PracticeFragmentListener resultEvent) {
        Context appContext = activity.getApplicationContext();
        if (appContext == null) {
            appContext = activity;
        }
        com.google.android.play.core.review.ReviewManager manager = com.google.android.play.core.review.ReviewManagerFactory.create(
                appContext);
        manager.requestReviewFlow().addOnCompleteListener(new MultiCallback(manager, activity, dialogManager, resultEvent, 12));
    }

    /**
     * Writes text to folder_json_jlpt/fileName, creating the folder first. Returns true on a
     * completed write, and false for a null activity or an IO error, which is printed.
     * readJlptFileText reads the same location.
     */
    public static boolean saveJlptFile(Activity activity, String text, String fileName) {
        if (activity == null) {
            return false;
        }
        File directory = new File(activity.getFilesDir(), "folder_json_jlpt");
        if (!directory.exists()) {
            directory.mkdirs();
        }

        File targetFile = new File(directory.getPath(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(targetFile);
            out.write(text.getBytes());
            out.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Children are deleted before their parent, because a directory must be empty before it can be
     * deleted.
     */
    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * An AsyncTask whose progress and completion callbacks do nothing, so running it has no
     * visible effect.
     */
    public static class FailingTask extends AsyncTask<Void, Integer, Boolean> {

        @Override
        public final Boolean doInBackground(Void... args) {
            // The background work always ends in failure.
            return false;
        }

        @Override
        public final void onPostExecute(Boolean result) {
        }

        @Override
        public final void onProgressUpdate(Integer... values) {
        }
    }

    /**
     * Reads filesDir/filename as one string, joining lines without separators, so "a" and "b" on
     * two lines come back as "ab". A null context, a missing file or a read error all give "",
     * never null. readFile forwards here.
     */
    public static String readFileText(Context context, String filename) {

        if (context == null)
            return "";
        File file = new File(context.getFilesDir() + "/" + filename);
        if (file.exists()) {
            try {
                StringBuilder text = new StringBuilder();
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                br.close();
                return text.toString();
            } catch (IOException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Saves route as JSON under "<id>_fileQuestionEntranceRoute_v4.json", the name
     * readPracticeRoute reads. Save errors are not reported, and a null activity writes nothing.
     */
    public static void savePracticeRoute(FragmentActivity fragment, PracticeJSONObject route, int id) {
        if (fragment == null) {
            return;
        }
        Gson gson = new Gson();
        String json = gson.toJson(route);
        saveFile(fragment, json, id + "_fileQuestionEntranceRoute_v4.json");
    }

    /**
     * Deletes the downloaded database for the language stored now, so hasDownloadedData turns
     * false afterwards. A database saved under an earlier language setting has a different name
     * and stays in place.
     */
    public static void clearCache(Context context) {
        if (context == null) {
            return;
        }
        deleteFolder(context, toDbFileName(getDataZipUrl(context)));
    }

    /**
     * Same as readFileText, taking a FragmentActivity; readPracticeRoute uses it.
     */
    public static String readFragmentFileText(FragmentActivity fragment, String filename) {

        if (fragment == null)
            return "";
        File file = new File(fragment.getFilesDir() + "/" + filename);
        if (file.exists()) {
            try {
                StringBuilder text = new StringBuilder();
                FileInputStream fis = new FileInputStream(file);
                BufferedReader br = new BufferedReader(new InputStreamReader(fis));
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                }
                br.close();
                return text.toString();
            } catch (IOException e) {
                return "";
            }
        }
        return "";
    }

    /**
     * Writes text to folder_json_cache/fileName, creating the folder if needed and replacing the
     * file. Errors are swallowed. readCacheFileText and clearJsonCacheEntry use the same folder.
     */
    public static void saveCacheFile(Context context, String fileName, String text) {
        if (context == null) {
            return;
        }
        File configDir = new File(context.getFilesDir(), "folder_json_cache");
        if (!configDir.exists()) {
            configDir.mkdirs();
        }
        File file = new File(configDir.getPath(), fileName);
        try {
            FileOutputStream out = new FileOutputStream(file);
            out.write(text.getBytes());
            out.close();
        } catch (IOException ignored) {}
    }

    /**
     * Returns the number of bytes bundle takes when written to a Parcel; the Parcel is recycled
     * before returning. getBundleSize forwards here.
     */
    public static int bundleSize(Bundle bundle) {
        Parcel parcel = Parcel.obtain();
        bundle.writeToParcel(parcel, 0);
        int size = parcel.dataSize();
        parcel.recycle();
        return size;
    }

    /**
     * Reads folder_json_jlpt/fileName, joining lines without separators. A missing file gives ""
     * after the stack trace is printed. A read that fails midway returns the text read so far.
     */
    public static String readJlptFileText(Activity activity, String fileName) {
        if (activity == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try {
            File configDir = new File(activity.getFilesDir(), "folder_json_jlpt");
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            File file = new File(configDir.getPath(), fileName);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    /**
     * Writes text to filesDir/fileName through a FileWriter, which truncates any earlier content.
     * Returns false on an IO error or an OutOfMemoryError. A null context is not caught and
     * throws. writeFile forwards here.
     */
    public static boolean writeTextFile(Context context, String fileName, String text) {
        try {
            File file = new File(context.getFilesDir(), fileName);
            if (!file.exists()) {
                file.createNewFile();
            }

            FileWriter writer = new FileWriter(file);
            writer.append(text);
            writer.flush();
            writer.close();

            return true;
        } catch (IOException | java.lang.OutOfMemoryError e) {
            return false;
        }
    }

    /**
     * Compacts a value by size. Below 1000 it keeps two decimals, so 999.996 gives 1000.0. Below
     * 10000 it rounds to a whole number, so 2500.4 gives 2500. Below a million it rounds to the
     * nearest thousand: 12345.6 becomes 12346, then 12000. Anything larger is rounded to a whole
     * number.
     */
    public static double roundCompact(float value) {
        if (value < 1000) {
            return roundDecimal(value, 2);
        }
        if (value < 10000) {
            return roundDecimal(value, 0);
        }

        double rounded = roundDecimal(value, 0);
        // The test uses the value already rounded to a whole number, so 999999.6 becomes 1000000,
        // skips the thousands branch and is returned as 1000000.
        if (rounded < 1000000) {
            return roundDecimal(rounded / 1000, 0) * 1000;
        }
        return roundDecimal(rounded, 0);
    }

    /**
     * Reads the route saved by savePracticeRoute for id. Returns null for a null activity, a
     * missing or empty file, or malformed JSON.
     */
    public static PracticeJSONObject readPracticeRoute(FragmentActivity fragment, int id) {
        if (fragment == null)
            return null;

        String data = readFragmentFileText(fragment, id + "_fileQuestionEntranceRoute_v4.json");
        if (!data.isEmpty()) {
            try {
                return new Gson().fromJson(data, PracticeJSONObject.class);
            } catch (JsonSyntaxException ignored) {}
        }
        return null;
    }

    /**
     * Loads a cached test for level and test number. type 0–3 picks one of four fixed folder
     * prefixes, and CommonUtils.concatWithInts builds the path, read through readFileText from the
     * files folder. Any other type, a missing file or bad JSON gives null.
     */
    public static ObjectJLPT readJlptTest(Activity activity, int level, int test, int type) {
        if (activity == null) {
            return null;
        }
        String cacheData = "";
        if (type == 0) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_FULL_TEST_N", "/test_", ".json"));
        } else if (type == 1) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_MINI_TEST_N", "/test_", ".json"));
        } else if (type == 2) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_NAT_TEST_N", "/test_", ".json"));
        } else if (type == 3) {
            cacheData = DialogHelper.readFileText(activity, CommonUtils.concatWithInts(level, test, "KEY_FOLDER_SKILL_TEST_N", "/test_", ".json"));
        }

        if (!cacheData.isEmpty()) {
            try {
                return new Gson().fromJson(cacheData, ObjectJLPT.class);
            } catch (JsonSyntaxException ignored) {
            }
        }
        return null;
    }


    /**
     * Counterpart of saveCacheFile: reads folder_json_cache/fileName and joins lines without
     * separators. A null context or a missing file gives "". A read error midway returns the text
     * read so far.
     */
    public static String readCacheFileText(Context context, String fileName) {
        if (context == null) {
            return "";
        }
        StringBuilder text = new StringBuilder();
        try {
            File configDir = new File(context.getFilesDir(), "folder_json_cache");
            if (!configDir.exists()) {
                configDir.mkdirs();
            }
            File file = new File(configDir.getPath(), fileName);
            FileInputStream fis = new FileInputStream(file);
            DataInputStream in = new DataInputStream(fis);
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
            }
            in.close();
        } catch (IOException ignored) {}
        return text.toString();
    }

    /**
     * Maps a language code to its bundled tips file. Codes without a file, such as "de" and "pt",
     * and any unknown code give "", so callers must handle an empty name.
     */
    public static String getTipsFileName(String lang) {
        return switch (lang) {
            case "vi" -> "tips_vn.json";
            case "zh-CN" -> "tips_cn.json";
            case "zh-TW" -> "tips_tw.json";
            case "in" -> "tips_id.json";
            case "my" -> "tips_my.json";
            case "fr" -> "tips_fr.json";
            case "es" -> "tips_es.json";
            case "ko" -> "tips_ko.json";
            case "ru" -> "tips_ru.json";
            case "en" -> "tips_en.json";
            default -> "";
        };
    }

    public static String stripHtmlTags(String text) {
        // A null input gives "" instead of throwing.
        if (text == null) return "";
        text = text.replace("", "");
        text = text.replaceAll("", "");
        // Removes bare opening and closing span tags. A span tag that carries attributes does not
        // match this pattern.
        text = text.replaceAll("</?span>", "");
        text = text.replaceAll("", "");

        Pattern pattern = Pattern.compile("");
        Matcher matcher = pattern.matcher(text);
        text = matcher.replaceAll("");

        while (text.matches("")) {
            text = text.replaceAll("", "");
        }

        return text;
    }

    public static String firstWordLower(String input) {
        String[] words = input.trim().split("");
        return words.length > 0 ? words[0].toLowerCase() : input.trim();
    }

    /**
     * Opens a chooser for a send-to intent with the feedback subject and body from string
     * resources. A null activity returns first. If no app can handle it, the exception is printed
     * and nothing else happens.
     */
    public static void sendFeedbackEmail(Activity activity) {
        if (activity == null) return;

        String subject = activity.getResources().getString(R.string.feedback_Subject);
        String body = activity.getResources().getString(R.string.feedback_Body);
        String dialogTitle = activity.getResources().getString(R.string.feedback_Dialog_Title);

        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse(""));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body + ": 4.0.3 ");

        try {
            // Starting a chooser instead of the bare intent shows the feedback dialog title and
            // lets the user pick the app each time.
            activity.startActivity(Intent.createChooser(intent, dialogTitle));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // The names the screens call some of these helpers by.

    public static float dpToPx(float dimension, Context context) {
        // Scales by R.dimen.sp_10 through scaleDimension, not by the display density.
        return scaleDimension(dimension, context);
    }

    public static float convertDpToPixel(float dimension, Context context) {
        return scaleDimension(dimension, context);
    }

    public static float scaleTextSize(float value, Context context) {
        // scaleTextSize and getScaledTextSize both go through scaleByDensity, so a null context
        // returns the value unchanged.
        return scaleByDensity(value, context);
    }

    public static float getScaledTextSize(float value, Context context) {
        return scaleByDensity(value, context);
    }

    public static double round(double value, int decimals) {
        return roundDecimal(value, decimals);
    }

    /**
     * Gives "" rather than null for a missing file or a null context.
     */
    public static String readFile(Context context, String filename) {
        return readFileText(context, filename);
    }

    public static boolean writeFile(Context context, String fileName, String text) {
        return writeTextFile(context, fileName, text);
    }

    /**
     * True only for a "package" banner whose target app has a launch intent.
     */
    public static boolean isBannerHidden(Activity activity, AdsInHouseJSONObject.BannerObject bannerObject) {
        return handlePackageBanner(activity, bannerObject);
    }

    public static boolean isBannerAvailable(Activity activity, AdsInHouseJSONObject.BannerObject bannerObject) {
        return shouldShowRatingBanner(activity, bannerObject);
    }

    public static boolean isAppInstalled(Activity activity, String packageName) {
        return isPackageInstalled(activity, packageName);
    }

    public static String getFileName(String path) {
        return lastPathSegment(path);
    }

    /**
     * The same network check that syncUserProgress and uploadRecommendations make.
     */
    public static boolean isNetworkAvailable(Context context) {
        return com.belmevex.mytest.utils.other.NetworkUtils.isNetworkAvailable(context);
    }

    // More names the screens call: each hands on to the helper above that does the same job.

    public static int getBundleSize(Bundle bundle) {
        return bundleSize(bundle);
    }

    public static DataJSONObject.Item findItem(DataJSONObject data, int id, int levelIndex) {
        return findItemById(data, id, levelIndex);
    }

    public static int getKindPosition(Activity activity, String key) {
        return findItemIdByKey(activity, key);
    }

    /**
     * getTypeName, convertType and getTagKind all return typeIdToLabel's lowercase label, or ""
     * outside 1–21.
     */
    public static String getTypeName(int type) {
        return typeIdToLabel(type);
    }

    public static String convertType(int type) {
        return typeIdToLabel(type);
    }

    public static String getTagKind(int type) {
        return typeIdToLabel(type);
    }

    /**
     * convertKind, getTypeValue, getKindType and getPracticeType all return labelToTypeId's id, or
     * 0 for an unknown label.
     */
    public static int convertKind(String kind) {
        return labelToTypeId(kind);
    }

    public static int getTypeValue(String type) {
        return labelToTypeId(type);
    }

    public static int getKindType(String kind) {
        return labelToTypeId(kind);
    }

    public static int getPracticeType(String tagKind) {
        return labelToTypeId(tagKind);
    }

    /**
     * Takes a type id 1–21, not a skill number 1–4, and returns getSkillName's topic name.
     */
    public static String getTopic(int type) {
        return getSkillName(type);
    }

    public static String getLessonType(Context context, String skill) {
        return getSkillLabel(context, skill);
    }

    /** Kind labels are compared trimmed and lowercased. */
    public static String normalizeKind(String kind) {
        // Example: "  Đoạn Văn Ngắn " gives "đoạn văn ngắn", and null gives "".
        return kind == null ? "" : kind.trim().toLowerCase();
    }

    public static String convertKey(String key) {
        return normalizeKind(key);
    }

    /** Analytics parameters take the kind with its spaces as underscores. */
    public static String formatKind(String kind) {
        // Example: " Trả lời nhanh" gives "trả_lời_nhanh", and null gives "".
        return normalizeKind(kind).replace(' ', '_');
    }

    public static String formatKindParam(String kind) {
        return formatKind(kind);
    }

    public static String getEventKind(String kind) {
        return formatKind(kind);
    }

    /**
     * Same as stripHtmlTags, so null gives "".
     */
    public static String normalizeText(String text) {
        return stripHtmlTags(text);
    }

    /**
     * Null and unlisted language codes both give "jaen".
     */
    public static String getApiLanguage(String language) {
        return toLearningCode(language);
    }

    /**
     * getAudioUrl and getDownloadUrl both only trim and upgrade http to https.
     */
    public static String getAudioUrl(String url) {
        return normalizeUrl(url);
    }

    public static String getDownloadUrl(String url) {
        return normalizeUrl(url);
    }

    /** The theory and dictionary database downloaded for the device language. */
    public static String getDatabaseName(Context context) {
        // Example: for the language "vi" this is "vi.db".
        return toDbFileName(getDataZipUrl(context));
    }

    public static String getDictionaryPath(Context context) {
        return getDatabaseName(context);
    }

    public static boolean isDataDownloaded(Context context) {
        return hasDownloadedData(context);
    }

    /**
     * Unlike the other download checks, this one accepts a null context and returns false for it.
     */
    public static boolean isDatabaseReady(Context context) {
        return context != null && hasDownloadedData(context);
    }

    public static boolean isTheoryDownloaded(Context context) {
        return hasDownloadedData(context);
    }

    public static boolean isDictionaryAvailable(Context context) {
        return hasDownloadedData(context);
    }

    /** A damaged database file is removed so that the next start downloads it again. */
    public static void onDatabaseCorrupt(Context context) {
        // The name follows the language stored now, so only that language's database is removed.
        File dbFile = new File(context.getFilesDir(), getDatabaseName(context));
        if (dbFile.exists()) dbFile.delete();
    }

    /** Number of files already in the app's files folder that the theory download replaces. */
    public static int getDownloadCount(Context context) {
        // Unlike hasDownloadedData, a zero-length file counts here, so the result is 1 whenever
        // the file exists.
        File dbFile = new File(context.getFilesDir(), getDatabaseName(context));
        return dbFile.exists() ? 1 : 0;
    }

    /**
     * True exactly when isIndonesianLocale(context) is true, because isRestricted(0, …) can only
     * return false through that locale.
     */
    public static boolean shouldShowPremiumHint(Context context) {
        return !isRestricted(0, context);
    }

    public static List getFavoriteIds(BaseActivity activity) {
        return loadQuestionIds(activity);
    }

    /**
     * Works for a single file or a whole folder under the files folder, through deleteFolder.
     */
    public static void deleteFile(Context context, String fileName) {
        deleteFolder(context, fileName);
    }

    /**
     * The IOException from GlobalHelper.readAssetFile is passed on to the caller, not swallowed.
     */
    public static String readAsset(Activity activity, String fileName) throws IOException {
        return GlobalHelper.readAssetFile(activity, fileName);
    }

    /** The banner drawable named for the language ("banner_default_vi"), or null when none ships. */
    public static Drawable getDefaultBanner(Context context, String languageDevice, String localeCode) {
        // localeCode wins when it is non-empty; otherwise languageDevice is used as it is, so a
        // null languageDevice gives the name "banner_default_null".
        String lang = localeCode != null && !localeCode.isEmpty() ? localeCode : languageDevice;
        // getIdentifier returns 0 when no drawable has that name, and the next line turns 0 into
        // null.
        int id = context.getResources().getIdentifier("banner_default_" + lang, "drawable", context.getPackageName());
        return id != 0 ? androidx.core.content.ContextCompat.getDrawable(context, id) : null;
    }

    /**
     * Same arguments, in the same order, as animateReveal.
     */
    public static void animateHeight(View view, int startHeight, int targetHeight, int duration, Command callback) {
        animateReveal(view, startHeight, targetHeight, duration, callback);
    }

    public static void loadUserProfile(Activity activity, Command callback) {
        syncUserProgress(activity, callback);
    }

    public static void showRateDialog(Activity activity, PremiumTrialHandler dialogManager, PracticeFragmentListener resultEvent) {
        requestInAppReview(activity, dialogManager, resultEvent);
    }

    /**
     * Both sign-in names show showInfoDialog's layout, and the callback runs only from its go
     * button.
     */
    public static void showLoginRequiredDialog(Activity activity, Command callback) {
        showInfoDialog(activity, callback);
    }

    public static void showSigninRequiredDialog(Activity activity, Command callback) {
        showInfoDialog(activity, callback);
    }

    /**
     * These four names all show showChoiceDialog's layout; only the callback differs.
     */
    public static void showUpgradeDialog(Activity activity, Command callback) {
        showChoiceDialog(activity, callback);
    }

    public static void showRecommendUpdatedDialog(Activity activity, Command callback) {
        showChoiceDialog(activity, callback);
    }

    public static void showDeleteNoteDialog(Activity activity, Command callback) {
        showChoiceDialog(activity, callback);
    }

    public static void showNoteOptionDialog(Activity activity, Command callback) {
        showChoiceDialog(activity, callback);
    }

    /** Next runs the trial offer; every close runs onClose when one is given. */
    public static void showPremiumTrialDialog(Activity activity, Command trial, Command onClose) {
        // A null trial shows nothing even when onClose is given, so onClose does not run either.
        if (trial == null) return;
        if (onClose == null) showChoiceDialog(activity, trial);
        else showChoiceDialogWithDismiss(activity, trial, onClose);
    }

    public static void showConfirmExitDialog(Activity activity, Command exit, Command onClose) {
        // onClose runs on every close, including after exit runs, because
        // showChoiceDialogWithDismiss fires it from the dismiss listener.
        showChoiceDialogWithDismiss(activity, exit, onClose);
    }

    public static void requestPermission(Activity activity, Command request, Command onClose) {
        // Only shows the choice dialog. request runs when the user taps the go button, and no
        // permission is asked for here.
        showChoiceDialogWithDismiss(activity, request, onClose);
    }

    public static void showReportDialog(Activity activity, SelectListener listener) {
        // Shows GlobalHelper's input dialog, as showInputDialog below also does.
        GlobalHelper.showInputDialog(activity, listener);
    }

    // These dialogs live in GlobalHelper; the screens reach them through DialogHelper.

    public static void showConfirmDialog(Activity activity, Command callback) {
        // callback::execute adapts the Command to the callback type that
        // GlobalHelper.showConfirmDialog takes.
        GlobalHelper.showConfirmDialog(activity, callback::execute);
    }

    public static void showRatingDialog(Activity activity, IndexListener listener) {
        GlobalHelper.showRatingDialog(activity, listener);
    }

    public static void showEditDialog(Activity activity, int value, SwaggerRepository swaggerRepository) {
        GlobalHelper.showEditDialog(activity, value, swaggerRepository);
    }

    public static void showInputDialog(Activity activity, SelectListener callback) {
        GlobalHelper.showInputDialog(activity, callback);
    }

    public static String codeToLabel(Context context, String code) {
        return GlobalHelper.codeToLabel(context, code);
    }

    public static void showTagDialog(CreateTakeNoteActivity activity, ArrayList tags, NoteTagHost tagHost) {
        GlobalHelper.showTagDialog(activity, tags, tagHost);
    }

    /**
     * Forwards to GlobalHelper.syncPractice under a different name, passing every argument through
     * unchanged and in order.
     */
    public static void openExamHistory(Activity activity, PreferenceHelper preferences, com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest.User data, Command onEmpty,
                                       SelectListener onResult, Command onLoading, SwaggerRepository swaggerRepository) {
        GlobalHelper.syncPractice(activity, preferences, data, onEmpty, onResult, onLoading, swaggerRepository);
    }

    /**
     * Also false after onDestroy, not just while finishing. Use it to guard dialogs shown from
     * late callbacks.
     */
    public static boolean isActivityReady(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Checks the RECORD_AUDIO runtime grant only; it never requests it.
     */
    public static boolean canRecordAudio(Context context) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, android.Manifest.permission.RECORD_AUDIO)
                == android.content.pm.PackageManager.PERMISSION_GRANTED;
    }

    /** Runs the sync step once this device is confirmed as the user's device (see checkNewUserDevice). */
    public static void runTask(Activity activity, EnabledListener callback) {
        GlobalHelper.checkNewUserDevice(activity, callback);
    }

    /** The reward list dialog; GlobalHelper builds it. */
    public static void showRewardDialog(Activity activity, listener.EventListener2 getRewardCallback) {
        GlobalHelper.showRewardDialog(activity, getRewardCallback);
    }
}
