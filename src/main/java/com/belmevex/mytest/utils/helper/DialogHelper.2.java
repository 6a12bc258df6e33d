package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.callback2.Command;
import app.callback2.IndexChangeListener;
import app.storage.CommonUtils;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.adapter.route.AdapterHistoryRoute;
import com.belmevex.mytest.data.enums.EnumDialogPremium;
import com.belmevex.mytest.fragment.route.RouteCallbackHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers: dialog builders that share a transparent-window setup, label lookups for skill
 * and language codes, and loaders for JSON string lists kept in app files.
 */
public class DialogHelper {

    // Maps a Vietnamese skill name to its localized label
    public static String getSkillLabel(Context context, String skill) {
        // Matching ignores surrounding spaces and case, so " Cách Đọc Kanji " finds the "cách đọc
        // kanji" label. The lowercasing uses the device's default locale. A null skill throws
        // NullPointerException, and an unknown one falls through to the empty string below.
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
        // Uses the same trim and lowercase matching as getSkillLabel, so a skill must be spelled
        // identically in both switches to get both a label and a group. "trả lời nhanh" is grouped
        // with listening and "tìm thông tin" with reading. Unlisted skills give "".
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

    public static String getLanguageName(Context context, String language) {
        // Codes are matched exactly and case-sensitively, so "zh-cn" or "id" fall to English, as
        // does "en" itself. A null code throws NullPointerException.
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

    public static void showImageDialog(Activity activity, Drawable imageDrawable, Command action) {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RoundedDialog);
        LayoutInflater inflater = activity.getLayoutInflater();
        final View layoutView = inflater.inflate(R.layout._layout_dialog_image, null);

        final ImageView imgPreview = layoutView.findViewById(R.id.imgDialog);
        imgPreview.setImageDrawable(imageDrawable);

        builder.setView(layoutView);
        final AlertDialog dialog = builder.create();

        // Clearing the window background leaves only the inflated layout visible, without the
        // default dialog frame behind it.
        if (dialog.getWindow() != null)
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);

        layoutView.setOnClickListener(new DialogActionClickListener(action, dialog, 6));

        dialog.setOnDismissListener(new ImageDialogDismissListener());

        dialog.show();
    }

    /**
     * Keeps the part after the last '/' and swaps ".zip" for ".db", so "packs/N3.zip" gives
     * "N3.db". A key with no slash is used whole, since lastIndexOf returns -1 and substring(0)
     * keeps everything. replace changes every ".zip" occurrence, not just the suffix, and a null
     * key throws.
     */
    public static String toDbFileName(String key) {
        int lastSlashIndex = key.lastIndexOf('/');
        String baseName = key.substring(lastSlashIndex + 1);
        return baseName.replace(".zip", ".db");
    }

    public static void showPremiumDialog(Activity activity, String source, int level, Command purchase_cb, Command onIgnore, Command onDismiss, EnumDialogPremium premiumType) {
        // Returns before logging when the activity is gone or finishing, so no view event is
        // recorded for a dialog that is never shown.
        if (activity == null || activity.isFinishing()) return;

        Bundle params = new Bundle();
        params.putString("source", source);
        // The level is sent with an "N" prefix, so 3 becomes "N3". The same params bundle is later
        // handed to the purchase button's listener.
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

        btnSure.setOnClickListener(new DialogActionClickListener2(activity, params, dialog, purchase_cb));

        btnDiscard.setOnClickListener(new DialogActionClickListener(dialog, onIgnore, 5));

        // onIgnore is bound to the discard button and onDismiss to the dismiss listener; they are
        // separate callbacks.
        dialog.setOnDismissListener(new DismissAction(onDismiss, 5));

        dialog.show();
    }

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

        // isFlashSale is a boxed Boolean, so a null value throws NullPointerException on unboxing
        // here. Only the flash-sale branch gives txtRemember a click action; otherwise it only
        // shows text.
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

        btnDiscard.setOnClickListener(new ActionClickListener(dialog, 7));

        // premium_cb is given to the dismiss listener rather than to any button, while
        // flash_sale_cb is used only by txtRemember.
        dialog.setOnDismissListener(new DismissAction(premium_cb, 2));

        dialog.show();
    }

    /**
     * Requires a non-null activity; it is used here without a check, unlike most other dialogs in
     * this class.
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
        txtLater.setOnClickListener(new ActionClickListener(dialog, 12));

        dialog.show();
    }

    // Maps an app language code to the dictionary code for Japanese to that language
    public static String toLearningCode(String langFrom) {
        // Null is handled before the switch because switching on a null String throws
        // NullPointerException. Null gets the same "jaen" as "en" and any unknown code. For
        // example, "zh-TW" gives "jatw" and "in" gives "jaid".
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
     * Reverses toLearningCode for only five codes. Every other code, including "jafr", "jade",
     * "jaes", "jaru", "jamy" and "japt", comes back as "en". Indonesian maps to "id" here, while
     * toLearningCode and getLanguageName take "in", so "in" passed through both methods returns as
     * "id". A null code throws NullPointerException, because a switch on a String dereferences it.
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

    public static ArrayList loadNoteWords(Activity activity) {
        if (activity == null) return new ArrayList();

        String wordsJson = readFileText(activity, "fileNoteWord.json");
        Type type = new TypeToken<ArrayList<String>>(){}.getType();
        if (wordsJson != null && !wordsJson.isEmpty()) {
            try {
                // Missing or empty text and malformed JSON all end in a new empty list. Gson
                // returns null for the JSON literal null, and that null is returned as is.
                return new Gson().fromJson(wordsJson, type);
            } catch (JsonSyntaxException e) {
                return new ArrayList();
            }
        }

        return new ArrayList();
    }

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
        // Tells RecyclerView that item changes do not alter its own size, so updates to the route
        // list do not force it to be re-measured.
        list_record.setHasFixedSize(true);
        list_record.setAdapter(historyAdapter);

        dialog.show();
    }

    public static List loadQuestionIds(BaseActivity activity) {
        String questionIdsString = readFileText(activity, "my_questionId.json");
        if (questionIdsString.isEmpty()) return new ArrayList();

        Type type = new TypeToken<List<String>>(){}.getType();
        List questionIds;
        try {
            // Malformed JSON falls back to an empty list. The JSON literal null makes Gson return
            // null, which is returned unchanged.
            questionIds = new Gson().fromJson(questionIdsString, type);
        } catch (JsonSyntaxException e) {
            questionIds = new ArrayList();
        }

        return questionIds;
    }

    public static void showImageOnlyDialog(FragmentActivity activity, Drawable image) {
        // A null image ends the call silently, so no empty preview dialog appears.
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
}
