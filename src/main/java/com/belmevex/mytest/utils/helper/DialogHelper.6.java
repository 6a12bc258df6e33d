package com.belmevex.mytest.utils.helper;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import app.callback2.Command;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.data.QuestionDetailJSONObject;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.utils.other.AppSession;
import java.io.File;
import java.util.List;
import java.util.Locale;

public class DialogHelper {

    public static int getQuestionCount(QuestionDetailJSONObject.Questions data, String skill, int level) {
        List<QuestionDetailJSONObject.Kind> kinds = data.getKind();
        // Matching ignores case, surrounding whitespace and any ASCII or full-width (U+3000)
        // space, so " Reading Test " and "readingtest" compare equal. A null skill throws here.
        String skillFormatCmp = skill.trim().replace(" ", "").replace("　", "").toLowerCase();
        for (QuestionDetailJSONObject.Kind kind : kinds) {
            if (kind != null && kind.getKind() != null) {
                String kindCmp = kind.getKind().trim().replace(" ", "").replace("　", "").toLowerCase();
                if (kindCmp.equals(skillFormatCmp)) {
                    for (QuestionDetailJSONObject.DetailKind detailKind : kind.getDetailKind()) {
                        if (detailKind.getLevel() == level) return detailKind.getCount();
                    }
                    // Only the first kind whose name matches is searched; if it lacks the level,
                    // the result is 0 even when a later kind with the same name has it.
                    break;
                }
            }
        }
        return 0;
    }

    public static boolean isRestricted(int entryType, Context context) {
        // Entry types 1 and 7 are never restricted; every other type is restricted unless
        // isIndonesianLocale reports true.
        if (entryType == 1 || entryType == 7) return false;
        return !isIndonesianLocale(context);
    }

    public static String getDataZipUrl(Context context) {
        String lang = AppSession.getInstance(context).preferences.getLanguageDevice();
        return switch (lang) {
            case "vi" -> "https://data.example/theory/jlpt_v1/vi/vi.zip";
            case "zh-CN" -> "https://data.example/theory/jlpt_v1/cn/cn.zip";
            case "zh-TW" -> "https://data.example/theory/jlpt_v1/tw/tw.zip";
            // "in" is the legacy Java language code for Indonesian, which is why it maps to the
            // "id" archive. Unlisted languages fall back to English.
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

    public static boolean hasDownloadedData(Context context) {
        // The file name comes from the current language's archive URL, so changing the device
        // language switches which file is checked. A zero-length file counts as not downloaded.
        File dbFile = new File(context.getFilesDir() + "/" + toDbFileName(getDataZipUrl(context)));
        return dbFile.exists() && dbFile.length() > 0;
    }

    public static boolean hasPendingDataSync(MainActivity mainActivity) {
        PreferenceHelper pre = AppSession.getInstance(mainActivity).preferences;
        // Premium users never have a pending sync. Otherwise both the device-manager flag and sync
        // status 1 are required before the device IDs are compared.
        if (pre.hasPremium()) return false;
        SharedPreferences prefs = pre.sharedPreferences;
        if (prefs == null || !prefs.getBoolean("new_user_device_manager", false)) return false;
        prefs = pre.sharedPreferences;
        if ((prefs == null ? 0 : prefs.getInt("status_has_data_sync", 0)) != 1) return false;
        String androidId = pre.getAndroidId();
        String deviceOrigin = pre.getDeviceOrigin();
        // A sync is pending only when the recorded origin device differs from this device's
        // Android ID.
        return !deviceOrigin.equals(androidId);
    }

    public static EnumDialogPremium toPremiumDialogType(String item) {
        if (item == null || item.isEmpty()) return EnumDialogPremium.OTHER;
        // Keys are the exact, case-sensitive names getSkillName returns; its empty result for
        // unknown ids is caught above and maps to OTHER.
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
        // Exact, case-sensitive matches with no trimming. Skill 2 accepts the skill 1 list minus
        // "điền từ theo văn cảnh". A null subtype throws for skills 1 to 5 but passes the default
        // branch.
        return switch (skill) {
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
            case 3 -> subtype.equals("tìm thông tin")
                    || subtype.equals("ngữ pháp theo đoạn văn")
                    || subtype.equals("đoạn văn ngắn")
                    || subtype.equals("đoạn văn dài")
                    || subtype.equals("đoạn văn vừa")
                    || subtype.equals("đọc hiểu tổng hợp")
                    || subtype.equals("đọc hiểu chủ đề");
            case 4 -> subtype.equals("nghe hiểu tổng hợp")
                    || subtype.equals("nghe hiểu khái quát")
                    || subtype.equals("nghe hiểu điểm chính")
                    || subtype.equals("trả lời nhanh")
                    || subtype.equals("nghe hiểu chủ đề")
                    || subtype.equals("nghe hiểu diễn đạt");
            case 5 -> subtype.equals("thay đổi cách nói")
                    || subtype.equals("cách viết từ")
                    || subtype.equals("cách đọc kanji");
            default -> true;
        };
    }

    public static String getSkillName(int id) {
        return switch (id) {
            // Ids 1 to 21 fall into four groups; anything else gives an empty name.
            case 1, 2, 3, 4, 5, 6 -> "Vocabulary";
            case 7, 8, 9 -> "Grammar";
            case 10, 11, 12, 13, 14, 15 -> "Read";
            case 16, 17, 18, 19, 20, 21 -> "Listen";
            default -> "";
        };
    }

    public static String getSkillKey(int skill) {
        // This numbering (1 to 4) differs from getSkillName's ids; 5 and above give an empty key.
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

    public static void showConfirmDialogFragment(
            @NonNull FragmentActivity context, Command cmd) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                context,
                R.style.AppCompatAlertDialogExitStyle
        );
        LayoutInflater inflater = context.getLayoutInflater();
        // Inflated without a parent because the dialog hosts the view after setView.
        View view = inflater.inflate(R.layout.layout_confirm_dialog, null);
        alertDialog.setView(view);

        AlertDialog dialog = alertDialog.create();

        // Clearing the window background lets only the layout's own card shape show.
        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        CardView btnExit = view.findViewById(R.id.btn_exit);
        CardView btnCancel = view.findViewById(R.id.btn_cancel);
        TextView btnStay = view.findViewById(R.id.btn_stay);

        btnCancel.setBackgroundResource(R.drawable.bg_purple_border_rounded_5x);
        btnExit.setBackgroundResource(R.drawable.bg_purple_rounded);

        btnStay.setOnClickListener(new ActionClickListener(dialog, 28));
        btnExit.setOnClickListener(new DialogActionClickListener(dialog, cmd, 9));
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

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
        btnStay.setOnClickListener(new ActionClickListener(dialog, 8));
        btnExit.setOnClickListener(new DialogActionClickListener(dialog, cmd, 3));
        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    public static void showUnlockDialog(
            Activity activity,
            String type,
            int level,
            String content,
            Command cmd) {
        // A null activity shows nothing and also skips the log event.
        if (activity == null) return;
        AlertDialog.Builder alert = new AlertDialog.Builder(
                activity,
                R.style.AppCompatAlertDialogExitStyle
        );

        View layout = activity.getLayoutInflater().inflate(R.layout.layout_dialog_require_premium, null);
        CardView btnOk = layout.findViewById(R.id.btn_agree);
        CardView btnCancel = layout.findViewById(2131362036);
        TextView contentDialog = layout.findViewById(R.id.content);

        // The same bundle is logged when the screen is shown and is handed to the agree button's
        // listener. Level 3 is logged as "N3".
        final Bundle bundle = com.android.billingclient.api.a_2.c(
                "source", type
        );
        bundle.putString("level", "N" + level);

        // The view event is logged only for BaseActivity hosts; other activities still get the
        // dialog.
        if (activity instanceof BaseActivity act)
            act.logFirebaseEvent(bundle, "unlock_scr_view");

        alert.setView(layout);
        contentDialog.setText(content);
        AlertDialog dialog = alert.create();

        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        btnCancel.setBackgroundResource(R.drawable.bg_red_outline_rounded);

        btnOk.setOnClickListener(new DialogActionClickListener2(
                activity,
                bundle,
                cmd,
                dialog
        ));

        btnCancel.setOnClickListener(new ActionClickListener(
                dialog,
                4
        ));

        dialog.setOnDismissListener(new EmptyDismissListener());
        dialog.show();
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);

        View view = activity.getCurrentFocus();
        // With no focused view a fresh View is used so there is a non-null view to ask for a
        // token; being unattached, its token is null.
        if (view == null) {
            view = new View(activity);
        }

        // getSystemService may return null, so the hide call is guarded.
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static float scaleDimension(float dimension, Context context) {
        // sp_10 is the pixel size of 10sp at the current font scale, so dividing by 10 gives
        // pixels per sp. If it resolves to 30px, a dimension of 14 returns 42.
        float defaultScale = context.getResources().getDimension(R.dimen.sp_10);
        return defaultScale * dimension / 10.0F;
    }

    public static void animateReveal(View view, int startHeight, int targetHeight, int duration, Command callback) {
        ValueAnimator va = ValueAnimator.ofInt(startHeight, targetHeight).setDuration(duration);
        va.addUpdateListener(new ViewSizeAnimatorListener(view, targetHeight, callback, 0));
        AnimatorSet animSet = new AnimatorSet();
        // The interpolator set on the AnimatorSet is applied to the single child animator.
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    public static void animateSlowReveal(View view, int targetHeight, Command callback) {
        // Slow variant: always grows from 0 over 500 ms.
        ValueAnimator va = ValueAnimator.ofInt(0, targetHeight).setDuration(500);
        va.addUpdateListener(new ViewSizeAnimatorListener(view, targetHeight, callback, 1));
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    public static void animateFastReveal(View view, int targetHeight, Command callback) {
        // Fast variant: always grows from 0 over 200 ms.
        ValueAnimator va = ValueAnimator.ofInt(0, targetHeight).setDuration(200);
        va.addUpdateListener(new ViewSizeAnimatorListener(view, targetHeight, callback, 2));
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    public static void animateIntValue(int targetValue, int maxValue, int duration, View view) {
        // Animates from targetValue up to maxValue, so the first argument is the start value, not
        // the end.
        ValueAnimator va = ValueAnimator.ofInt(targetValue, maxValue).setDuration(duration);
        va.addUpdateListener(new ProgressAnimatorListener(0, view));
        AnimatorSet animSet = new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.play(va);
        animSet.start();
    }

    public static boolean isCurrencyAllowed(Context context, String currencyCode) {
        // A null context always rejects the currency.
        if(context == null) return false;
        String language = context.getString(R.string.config_locale);
        PreferenceHelper pre = AppSession.getInstance(context).preferences;
        // In Japan the accepted currencies depend on the app's locale
        if(pre.getCountryCode().toLowerCase(Locale.ROOT).equals("jp")) {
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
            return false;
        }

        // Outside Japan only the local currency of these five countries passes; every other
        // country, and any foreign currency such as USD, returns false.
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
}
