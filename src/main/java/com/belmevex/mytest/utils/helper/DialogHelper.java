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
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.MainActivity;
import com.belmevex.mytest.activity.online_test.adapter.ActionClickListener;
import com.belmevex.mytest.data.DataJSONObject;
import com.belmevex.mytest.data.other.DoubleString;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers for dialogs, clickable text, countdown ticks and practice-type lookups. Practice
 * types are numbered 1 to 21 in labelToTypeId, typeIdToLabel, getTypeIcon and findItemById, so the
 * four must change together.
 */
public class DialogHelper {
    /**
     * Seconds left on the countdown, shared by every call of updateCountdown. Each tick subtracts
     * one, and ticking stops once it is no longer above zero.
     */
    public static int remainingSeconds;

    /**
     * Does nothing when activity is null. Only the next button runs callback, and it dismisses the
     * dialog first. Cancel closes the dialog without running callback.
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
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), 0);
        }
        cancel.setBackgroundResource(R.drawable.bg_btn_close_toefl_mship);
        cancel.setOnClickListener(view -> dialog.cancel());

        next.setOnClickListener(v12 -> {
            dialog.dismiss();
            callback.execute();
        });

        dialog.show();
    }

    /**
     * Same flow as showChoiceDialog with another layout. dismiss must not be null.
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
        // Runs on every close, whether by cancel or by the go button, so it does not mean the user
        // declined.
        dialog.setOnDismissListener(dialog1 -> {
            dismiss.execute();
        });
        dialog.show();
    }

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
     * value / 1,000,000 * 0.05, passed to roundCompact. For example, 20,000,000 gives 1.0. The
     * float division loses precision for values above 2^24.
     */
    public static float scaleLong(long value) {
        float v2D = ((float) value / (float) 1000000) * 0.05f;
        return (float) roundCompact(v2D);
    }

    /**
     * Makes the fixed phrase clickable wherever it occurs, all with the same span object. If the
     * phrase is absent, pos starts at -1, the loop never runs and the text is left unchanged.
     */
    public static void linkFanpageText(TextView showPath, final ActionClickListener clickListener) {
        String s = showPath.getText().toString();
        String[] strings = new String[]{"Migii fanpage"};
        int pos = s.indexOf(strings[0], 0);
        ClickableSpan keySpan = new LinkClickSpan(clickListener);
        SpannableString ss = new SpannableString(showPath.getText());

        // Each search resumes one character after the previous match, and the loop ends when
        // indexOf returns -1.
        for (int j = 0; j < s.length() && pos != -1; j = pos + 1) {

            for (final String string : strings) {
                pos = s.indexOf(string, j);
                if (pos == -1) break;
                else {
                    ss.setSpan(keySpan, pos, pos + string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    showPath.setText(ss, TextView.BufferType.SPANNABLE);
                    // LinkMovementMethod is what lets taps reach a ClickableSpan. Without it the
                    // span is drawn but never clicked.
                    showPath.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * Wraps every occurrence of key in a font tag meant for Html.fromHtml. Color 0 selects the
     * first colour, and any other value selects the second. An empty key inserts the tag between
     * every character, as String.replace does.
     */
    public static String colorHighlight(int color, String text, String key){

        if(color == 0 ){
            return text.replace(key, "<font color='#c3524c'>" + key + "</font>");
        }else return text.replace(key, "<font color='#2f87cf'>" + key + "</font>");
    }

    /**
     * Fills up to six rows. Row n shows "v1: v2" only when items has an entry at index n-1 with a
     * non-empty v2; otherwise the row is hidden. Rows 1 to 3 get CopyTextClickListener with
     * indices 0 to 2. Rows 4 to 6 get EmptyDismissListener, also with indices 0 to 2.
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

        // The size check must come before get, or a short list throws. items and every v2 read
        // must not be null.
        if (items.isEmpty() || items.get(0).getV2().isEmpty()) { row1.setVisibility(View.GONE); }
        else {
            row1.setVisibility(View.VISIBLE);
            text1.setText(items.get(0).getV1() + ": " + items.get(0).getV2());
            icon1.setOnClickListener(new CopyTextClickListener(items, activity, firebaseAnalytics, 0));
        }

        if (items.size() <= 1 || items.get(1).getV2().isEmpty()) { row2.setVisibility(View.GONE); }
        else {
            row2.setVisibility(View.VISIBLE);
            text2.setText(items.get(1).getV1() + ": " + items.get(1).getV2());
            icon2.setOnClickListener(new CopyTextClickListener(items, activity, firebaseAnalytics, 1));
        }

        if (items.size() <= 2 || items.get(2).getV2().isEmpty()) { row3.setVisibility(View.GONE); }
        else {
            row3.setVisibility(View.VISIBLE);
            text3.setText(items.get(2).getV1() + ": " + items.get(2).getV2());
            icon3.setOnClickListener(new CopyTextClickListener(items, activity, firebaseAnalytics, 2));
        }

        if (items.size() <= 3 || items.get(3).getV2().isEmpty()) { row4.setVisibility(View.GONE); }
        else {
            row4.setVisibility(View.VISIBLE);
            text4.setText(items.get(3).getV1() + ": " + items.get(3).getV2());
            icon4.setOnClickListener(new EmptyDismissListener(items, activity, 0));
        }

        if (items.size() <= 4 || items.get(4).getV2().isEmpty()) { row5.setVisibility(View.GONE); }
        else {
            row5.setVisibility(View.VISIBLE);
            text5.setText(items.get(4).getV1() + ": " + items.get(4).getV2());
            icon5.setOnClickListener(new EmptyDismissListener(items, activity, 1));
        }

        if (items.size() <= 5 || items.get(5).getV2().isEmpty()) { row6.setVisibility(View.GONE); }
        else {
            row6.setVisibility(View.VISIBLE);
            text6.setText(items.get(5).getV1() + ": " + items.get(5).getV2());
            icon6.setOnClickListener(new EmptyDismissListener(items, activity, 2));
        }
    }

    /**
     * The input is trimmed and lowercased before matching, and unknown labels give 0. This is the
     * inverse of typeIdToLabel.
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
     * Unknown ids give an empty string.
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
     * Call once to start. Each tick decrements remainingSeconds, renders it and schedules the next
     * tick 1000 ms later. Calling it again while a chain is running starts a second chain that
     * also decrements, so the display counts down twice as fast.
     */
    public static void updateCountdown(MainActivity activity, TextView hour, TextView title_hour, TextView minute, TextView title_min, TextView second, TextView title_sec) {
        if (remainingSeconds > 0) {
            remainingSeconds--;

            int s = remainingSeconds % 60;
            int m = (remainingSeconds / 60) % 60;
            // Hours wrap at 24, so whole days are dropped. For example, 90061 seconds shows
            // 01:01:01.
            int h = (remainingSeconds / (60 * 60)) % 24;

            hour.setText(String.valueOf((h < 10) ? CommonUtils.concatIntPrefix(h, "0") : h));
            minute.setText(String.valueOf((m < 10) ? CommonUtils.concatIntPrefix(m, "0") : m));
            second.setText(String.valueOf((s < 10) ? CommonUtils.concatIntPrefix(s, "0") : s));

            // The singular label is used for 0 and 1, and the plural from 2 up.
            title_hour.setText((h < 2) ? activity.getResources().getString(R.string.hour_sg) : activity.getResources().getString(R.string.hour_pl));
            title_min.setText((m < 2) ? activity.getResources().getString(R.string.minute_sg) : activity.getResources().getString(R.string.minute_pl));
            title_sec.setText((s < 2) ? activity.getResources().getString(R.string.second_sg) : activity.getResources().getString(R.string.second_pl));

            // Ticks again one second later until the countdown reaches zero
            new Handler().postDelayed(() -> updateCountdown(activity, hour, title_hour, minute, title_min, second, title_sec), 1000);
        }
    }

    /**
     * levelIndex 1 to 4 selects N1 to N4, and any other value selects N5. The id picks the
     * section: below 7 is vocabulary, 7 to 9 grammar, 10 to 15 read, 16 to 21 listen. An id of 22
     * or more returns null. Returns the first item with that id.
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
        if (id < 7) list = targetLevel.getVocabulary();
        else if (id < 10) list = targetLevel.getGrammar();
        else if (id < 16) list = targetLevel.getRead();
        else if (id < 22) list = targetLevel.getListen();

        if (list == null) return null;
        for (DataJSONObject.Item item : list) {
            if (item.getId() == id) return item;
        }
        return null;
    }

    /**
     * Reads and parses the whole asset file on every call. Levels are searched N1 to N5, and
     * within each level vocabulary, grammar, read, then listen. Returns the id of the first item
     * whose key matches ignoring case. Returns -1 for a null activity, an empty key, an unreadable
     * or unparsable file, or no match. key itself must not be null.
     */
    public static int findItemIdByKey(Activity activity, String key) {
        if (activity == null || key.isEmpty()) return -1;
        String jsonString = "";
        try {
            jsonString = readAssetFile(activity, activity.getString(R.string.file_data));
        } catch (IOException ignored) { }

        if (jsonString.isEmpty()) return -1;

        DataJSONObject data = null;
        Gson gson = new Gson();

        try {
            data = gson.fromJson(jsonString, DataJSONObject.class);
        } catch (JsonSyntaxException ignored) { }

        if (data == null) return -1;

        for (int levelIndex = 1; levelIndex <= 5; levelIndex++) {
            DataJSONObject.JLPT level = null;

            switch (levelIndex) {
                case 1: level = data.getN1(); break;
                case 2: level = data.getN2(); break;
                case 3: level = data.getN3(); break;
                case 4: level = data.getN4(); break;
                case 5: level = data.getN5(); break;
            }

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
                    // Items with id 0 are never returned, even when their key matches.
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
     * Unknown types, including 0 from labelToTypeId, get the fallback icon.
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
     * Swaps each URLSpan from the parsed HTML for a UrlClickSpan that receives the listener and
     * the original span. The range and flags are kept, so the text looks the same.
     */
    public static void setHtmlWithLinks(TextView textView, String html, SelectListener listener) {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);

        // The spans are collected into an array first, so setting and removing spans inside the
        // loop does not change what is iterated.
        URLSpan[] currentSpans = strBuilder.getSpans(0, sequence.length(), URLSpan.class);

        for (URLSpan span : currentSpans) {
            int start = strBuilder.getSpanStart(span);
            int end = strBuilder.getSpanEnd(span);
            int flags = strBuilder.getSpanFlags(span);

            ClickableSpan clickable = new UrlClickSpan(listener, span);
            strBuilder.setSpan(clickable, start, end, flags);
            // Removing the original leaves only the replacement span on each range.
            strBuilder.removeSpan(span);
        }

        textView.setText(strBuilder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
