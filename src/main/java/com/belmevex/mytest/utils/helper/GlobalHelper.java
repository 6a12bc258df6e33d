package com.belmevex.mytest.utils.helper;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import callback.ActionCallback;
import callback.DialogCallback;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.SalePercentObject;
import com.belmevex.mytest.data.ads_inhouse.AdsInHouseJSONObject;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;
import com.belmevex.mytest.view.take_note.ColorPickerView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import app.storage.CommonUtils;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

public class GlobalHelper {

    /**
     * Maps the exact Vietnamese skill label to its key. The match is case- and accent-sensitive,
     * and null or empty input gives "".
     */
    public static String toSkillKey(String skill) {
        if (skill == null || skill.isEmpty()) return "";

        switch (skill) {
            case "Thay đổi cách nói":
                return "paraphrases";
            case "Nghe hiểu tổng hợp":
                return "listen_comprehension";
            case "Nghe hiểu điểm chính":
                return "key_point";
            case "Nghe hiểu khái quát":
                return "comp_general_outline";
            case "Nghe hiểu chủ đề":
                return "based_comprehension";
            case "Lựa chọn ngữ pháp":
                return "grammar_form";
            case "Điền từ theo văn cảnh":
                return "defined_expressions";
            case "Đọc hiểu tổng hợp":
                return "reading_comprehension";
            case "Đoạn văn ngắn":
                return "short_passages";
            case "Đoạn văn vừa":
                return "mid_size_passages";
            case "Đọc hiểu chủ đề":
                return "thematic_comprehension";
            case "Tìm thông tin":
                return "info_retrieval";
            case "Ngữ pháp theo đoạn văn":
                return "text_grammar";
            case "Cách viết từ":
                return "orthography";
            case "Cách đọc kanji":
                return "kanji";
            case "Ứng dụng từ":
                return "usage";
            case "Hình thành từ":
                return "word_formation";
            case "Trả lời nhanh":
                return "quick_response";
            case "Lắp ghép câu":
                return "sentence_composition";
        }

        // fallback (nếu không khớp case nào)
        return skill.toLowerCase().replace(" ", "_");
    }

    /**
     * Does nothing for a null activity. The yes button goes through actionCallback, and the other
     * button only gets the dialog.
     */
    public static void showConfirmDialog(Activity activity, ActionCallback actionCallback) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_Center);
            LayoutInflater inflater = activity.getLayoutInflater();

            View view = inflater.inflate(R.layout.dialog_change_place, null);
            View yesBtn = view.findViewById(R.id.tv_yes);
            View noBtn = view.findViewById(R.id.btn_action);

            builder.setView(view);
            AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                // A transparent window background leaves the inflated layout's own background as
                // the only visible one. The same step recurs in each dialog below.
                CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
            }

            yesBtn.setOnClickListener(new CallbackClickListener(actionCallback, dialog, 1));
            noBtn.setOnClickListener(new com.belmevex.mytest.utils.helper.DialogClickListener(dialog, 1));

            dialog.show();
        }
    }

    /**
     * Unlike the other dialogs, this one has no null or finishing check on activity before it is
     * used.
     */
    public static void showPromoDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_Center);
        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_suggest_app, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        CardView mOpenBtn = view.findViewById(R.id.open_btn);
        CardView mCancelBtn = view.findViewById(R.id.cancel_btn);
        mCancelBtn.setBackgroundResource(R.drawable.bg_button_selected);
        mOpenBtn.setBackgroundResource(R.drawable.bg_button_gg_play);
        mOpenBtn.setOnClickListener(new com.belmevex.mytest.utils.helper.DialogClickListener(dialog, 14));

        dialog.setOnDismissListener(new DialogDismissListener());

        dialog.show();
    }

    public static Intent getIntentForUrl(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // The package lookup only chooses the branch. Both branches return an ACTION_VIEW
            // intent for the given url, and a lookup failure is caught.
            packageManager.getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    public static Intent getFacebookPageIntent(Context context) {
        String pageUrl = "https://social.example/app-page/";
        PackageManager packageManager = context.getPackageManager();
        try {
            // As in getIntentForUrl, either outcome of the lookup yields the same ACTION_VIEW
            // intent for the page URL.
            packageManager.getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        }
    }

    public static void showInfoDialog(Activity activity, DialogCallback actionCallback) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_Center);
            LayoutInflater inflater = activity.getLayoutInflater();

            View view = inflater.inflate(R.layout.dialog_info, null);
            View cancelBtn = view.findViewById(R.id.tv_cancel);
            View closeBtn = view.findViewById(R.id.tv_close);

            builder.setView(view);
            AlertDialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
            }

            // INVISIBLE rather than GONE keeps the button's space, so the layout of the close
            // button does not shift.
            cancelBtn.setVisibility(View.INVISIBLE);
            closeBtn.setOnClickListener(new DialogCallbackClickListener(actionCallback, dialog, 11));

            // With cancelable false, back press and outside touches do not dismiss the dialog. The
            // close button is the only way out.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    public static Drawable getFlagDrawable(Context context, String language, String country) {
        // Only a null context is handled here. The language and country arguments are dereferenced
        // directly below.
        if (context == null) return null;

        // A "tw" country wins over any language, compared case-insensitively. The language switch
        // below is case-sensitive and needs the exact codes, including the region for "zh-CN" and
        // "zh-TW".
        if (country.toLowerCase(Locale.ROOT).equals("tw")) {
            return ContextCompat.getDrawable(context, R.drawable.tw);
        }

        switch (language) {
            case "vi":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpvi);
                return ContextCompat.getDrawable(context, R.drawable.vi);
            case "in":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpin);
                return ContextCompat.getDrawable(context, R.drawable.flag_in);
            case "fr":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.fren);
                return ContextCompat.getDrawable(context, R.drawable.fr);
            case "es":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpes);
                return ContextCompat.getDrawable(context, R.drawable.es);
            case "pt":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jppt);
                return ContextCompat.getDrawable(context, R.drawable.pt);
            case "zh-CN":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpzh);
                return ContextCompat.getDrawable(context, R.drawable.cn);
            case "zh-TW":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpzhtw);
                return ContextCompat.getDrawable(context, R.drawable.tw);
            case "ru":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpru);
                return ContextCompat.getDrawable(context, R.drawable.ru);
            case "ko":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpko);
                return ContextCompat.getDrawable(context, R.drawable.ko);
            case "de":
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.jpde);
                return ContextCompat.getDrawable(context, R.drawable.de);
            // Any other language, "en" included, gets the default flag, or its Japan variant when
            // the country is "jp" in any case.
            default:
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.en_jp);
                return ContextCompat.getDrawable(context, R.drawable.en);
        }
    }

    public static void showSaleDialog(Activity activity, int premium_type, ActionCallback actionCallback, SwaggerRepository swaggerRepository) {
        // A dialog cannot be shown on an activity that is finishing or destroyed, so the method
        // returns without building anything.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_Center2);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_sale, null);

        CardView saleBtn = view.findViewById(R.id.btn_action);
        TextView title = view.findViewById(R.id.title);
        ImageView image = view.findViewById(R.id.image);
        TextView message = view.findViewById(R.id.message);
        TextView action = view.findViewById(R.id.tv_action);

        builder.setView(view);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        // premium_type picks the art, text and button. 1 and 3 share the red styling. 0, 4 and 5
        // share one image and differ only in message, and any other value gets the last branch.
        if(premium_type == 1) {
            image.setImageResource(R.drawable.il_sale_stay_v2);
            message.setText(R.string.sale_dialog_message_3);
            action.setText(R.string.dialog_ok);
            saleBtn.setBackgroundResource(R.drawable.bg_button_delete);
            title.setTextColor(activity.getResources().getColor(R.color.design_error));
            saleBtn.setOnClickListener(new com.belmevex.mytest.mvvm.view.activity.document.DocumentClickListener(dialog, activity, actionCallback, swaggerRepository, 3));
        } else if(premium_type == 0 || premium_type == 4 || premium_type == 5) {
            image.setImageResource(R.drawable.il_sale_1_v2);
            if(premium_type == 4) {
                message.setText(R.string.sale_dialog_message_1);
            } else if(premium_type == 5) {
                message.setText(R.string.sale_dialog_message_2);
            } else {
                message.setText(R.string.sale_dialog_message);
            }
            action.setText(R.string.action_try_now);
            saleBtn.setBackgroundResource(R.drawable.bg_button_gg_play2);
            title.setTextColor(activity.getResources().getColor(R.color.color_yu));
        } else if(premium_type == 3) {
            image.setImageResource(R.drawable.il_sale_3_v2);
            message.setText(R.string.sale_dialog_message_4);
            action.setText(R.string.dialog_ok);
            saleBtn.setBackgroundResource(R.drawable.bg_button_delete);
            title.setTextColor(activity.getResources().getColor(R.color.design_error));
            saleBtn.setOnClickListener(new com.belmevex.mytest.utils.helper.DialogClickListener(dialog, 17));
        } else {
            image.setImageResource(R.drawable.il_sale_2_v2);
            message.setText(R.string.sale_dialog_message_5);
            action.setText(R.string.action_try_now);
            saleBtn.setBackgroundResource(R.drawable.bg_button_gg_play2);
            title.setTextColor(activity.getResources().getColor(R.color.color_yu));
            saleBtn.setOnClickListener(new com.belmevex.mytest.utils.helper.DialogClickListener(dialog, 18));
        }

        // The dismiss listener is attached for every premium_type, so actionCallback is notified
        // however the dialog closes.
        dialog.setOnDismissListener(new CallbackDismissListener(actionCallback, 4));

        dialog.show();
    }

    /**
     * Returns (original price, sale percent) for a plan period: 3, 12 or 24, where 24 selects the
     * lifetime plan. The first sale entry in list order that matches the period and has a priced
     * tier wins. Any other period, or no match, falls through to percent 0 and the stored origin
     * price.
     */
    public static Pair getSalePriceAndPercent(PreferenceHelper generalConfigManager, int period, int value) {
        int percent = 0;
        AdsInHouseJSONObject.AdsObject adsObject = generalConfigManager.getAdsInHouse();

        if(adsObject != null && adsObject.getSaleAndroid() != null && !adsObject.getSaleAndroid().isEmpty()) {
            List<AdsInHouseJSONObject.SaleObject> list = adsObject.getSaleAndroid();
            if (list != null && !list.isEmpty()) {
                if(generalConfigManager.getTimeStampNotify() > 0) {
                    long count = System.currentTimeMillis() - generalConfigManager.getTimeStampNotify();
                    // local sale stays active for one day after the notification
                    if (count > 0 && count < 86400000L) {
                        boolean activeSaleLocalSkuLifeTime = generalConfigManager.sharedPreferences != null && generalConfigManager.sharedPreferences.getBoolean("activeSaleLocalSkuLifeTime", false);

                        boolean has12months = false, hasForevermonths = false;
                        // This edits the SaleObject entries and the list returned by getAdsInHouse
                        // in place, forcing the 12‑month entry, and the lifetime entry when the
                        // preference flag is on, to 70 percent. It appends any entry that is
                        // missing, so each one is present once.
                        for (AdsInHouseJSONObject.SaleObject localItem : list) {
                            if (localItem.getPremium().equals("pre12months")) {
                                localItem.setPercent("70");
                                has12months = true;
                            }
                            if (localItem.getPremium().equals("preforevermonths") && activeSaleLocalSkuLifeTime) {
                                localItem.setPercent("70");
                                hasForevermonths = true;
                            }
                        }
                        if (!has12months) {
                            list.add(new AdsInHouseJSONObject.SaleObject("pre12months", "70"));
                        }

                        if (!hasForevermonths && activeSaleLocalSkuLifeTime) {
                            list.add(new AdsInHouseJSONObject.SaleObject("preforevermonths", "70"));
                        }
                    }
                }

                Type type = new TypeToken<List<SalePercentObject>>() {
                }.getType();
                for (AdsInHouseJSONObject.SaleObject item : list) {
                    if (item.getPremium() != null && item.getPercent() != null) {
                        percent = 0;
                        try {
                            // A positive value overrides every entry's own percent. Otherwise a
                            // percent that does not parse stays 0, and the entry is skipped by the
                            // check below.
                            percent = value > 0 ? value : Integer.parseInt(item.getPercent());
                        } catch (NumberFormatException ignored) {
                        }
                        if (percent < 1) continue;

                        List<SalePercentObject> data = null;
                        switch (item.getPremium()) {
                            case "pre3months":
                                if (period == 3) {
                                    try {
                                        data = new Gson().fromJson(generalConfigManager.getRawString("mytest_jlpt_pre_3months_sale%d"), type);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    // A JSON syntax error leaves data null, so this entry yields
                                    // no price and the loop moves on to the next sale entry.
                                    if (data != null) {
                                        for (SalePercentObject spo : data) {
                                            // Tiers are matched on the percent rounded down to a
                                            // multiple of ten. For example 75 matches the tier 70,
                                            // and 5 rounds to 0. The returned percent is the
                                            // unrounded value, so 75 is returned with the 70
                                            // tier's price.
                                            if (spo.getPercent() == 10 * (percent / 10)) {
                                                return Pair.create(spo.getPriceOrigin(), percent);
                                            }
                                        }
                                    }
                                }
                                break;

                            case "pre12months":
                                if (period == 12) {
                                    try {
                                        data = new Gson().fromJson(generalConfigManager.getRawString("mytest_jlpt_pre_1year_sale%d"), type);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    if (data != null) {
                                        for (SalePercentObject spo : data) {
                                            if (spo.getPercent() == 10 * (percent / 10)) {
                                                return Pair.create(spo.getPriceOrigin(), percent);
                                            }
                                        }
                                    }
                                }
                                break;

                            case "preforevermonths":
                                if (period == 24) {
                                    try {
                                        data = new Gson().fromJson(generalConfigManager.getRawString("mytest_jlpt_pre_lifetime_sale%d"), type);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    if (data != null) {
                                        for (SalePercentObject spo : data) {
                                            if (spo.getPercent() == 10 * (percent / 10)) {
                                                return Pair.create(spo.getPriceOrigin(), percent);
                                            }
                                        }
                                    }
                                }
                                break;
                        }
                    }
                }
            }
        }

        percent = 0;
        long price = 0;
        // If sharedPreferences is null, or the period is not 3, 12 or 24, the price is 0.
        if(period == 3) {
            price = generalConfigManager.sharedPreferences != null ? generalConfigManager.sharedPreferences.getLong("mytest_jlpt_pre_3months_origin", 0) : 0;
        } else if(period == 24) {
            price = generalConfigManager.sharedPreferences != null ? generalConfigManager.sharedPreferences.getLong("mytest_jlpt_pre_lifetime_origin", 0) : 0;
        } else if(period == 12) {
            price = generalConfigManager.sharedPreferences != null ? generalConfigManager.sharedPreferences.getLong("mytest_jlpt_pre_1year_origin", 0) : 0;
        }
        return Pair.create(price, percent);
    }

    /**
     * There is no null or finishing check on activity here, unlike showSaleDialog.
     */
    public static void showColorPickerDialog(Activity activity, com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback actionCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_Center);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_color, null);

        // A one-element array lets the picker listener, the text watcher and the OK listener share
        // and update one chosen value. It starts as "" until a color is picked or typed.
        final String[] color = {""};

        EditText colorCodeInput = view.findViewById(R.id.colorCodeInput);
        View colorPreview = view.findViewById(R.id.colorPreview);
        ColorPickerView colorPicker = view.findViewById(R.id.colorPickerView);

        TextView btnOk = view.findViewById(R.id.okBtn);

        btnOk.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.color_r1), null, null, scaleDimension(30, activity)));

        builder.setView(view);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        colorPicker.setOnColorChangedListener(new ColorChangedListener(colorPreview, colorCodeInput, color, 0));

        // OK hands over whatever color holds at click time, which may still be "" if nothing was
        // chosen.
        btnOk.setOnClickListener(new ColorConfirmClickListener(actionCallback, color, dialog));

        colorCodeInput.addTextChangedListener(new ColorCodeTextWatcher(colorPreview, color, activity));

        dialog.setOnDismissListener(new DialogDismissListener());

        dialog.show();
    }
}
