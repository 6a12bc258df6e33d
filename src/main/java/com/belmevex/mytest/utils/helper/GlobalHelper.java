/*
 * Static helpers that build and show the app's AlertDialogs and do small lookups, conversions and
 * sync starts for other screens. Each dialog method inflates a layout, creates the dialog from its
 * builder, clears the window background, wires the buttons to listener objects or lambdas, and
 * calls show() last, so every listener is in place before the user can act. Results go back to
 * callers only through the callbacks passed in, often from dismiss listeners, and one-element
 * arrays act as mutable holders that a dialog's listeners share. Settings come from
 * PreferenceHelper, mostly reached through AppSession, while network work is handed to
 * SwaggerRepository, FetchTask or DeviceUpdateTask, whose callbacks finish the job.
 */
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
import com.belmevex.mytest.data.my_model.online_test_model.ShowReward;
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
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.widget.CheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.callback2.Command;
import app.callback2.EnabledListener;
import app.callback2.IndexListener;
import app.callback2.SelectListener;
import app.click.ClickActionListener;
import co.lujun.androidtagview.TagContainerLayout;
import com.belmevex.mytest.activity.online_test.adapter.ListRewardAdapter;
import com.belmevex.mytest.activity.take_note.CreateTakeNoteActivity;
import com.belmevex.mytest.activity.take_note.NoteTagHost;
import com.belmevex.mytest.data.lesson_heyj.StrokeObject;
import com.belmevex.mytest.data.sync_v2.JsonResultPostSyncTest;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentDialogClickListener;
import com.belmevex.mytest.utils.other.AppSession;
import com.belmevex.mytest.utils.other.DeviceUpdateTask;
import com.belmevex.mytest.utils.other.FetchTask;
import com.belmevex.mytest.utils.other.NetworkUtils;
import app.dispatch3.MultiCallback;
import listener.EventListener2;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.Executor;

/**
 * Holds only static members and no state of its own, so every method works from its arguments and
 * the preference objects it looks up.
 */
public class GlobalHelper {

    /**
     * Matching is exact and case-sensitive against the fixed Vietnamese labels. Any other label
     * falls through to lowercasing with spaces turned into underscores, so "Foo Bar" becomes
     * "foo_bar". Null or empty input returns "" before the switch, which would otherwise throw on
     * null.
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
     * A null activity shows nothing. Only the yes button carries actionCallback; the no button
     * just closes the dialog through its mode-1 listener.
     */
    public static void showConfirmDialog(Activity activity, ActionCallback actionCallback) {
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_Center);
            LayoutInflater inflater = activity.getLayoutInflater();

            // The root is null because the dialog, not a view group, becomes the parent once
            // setView attaches the view.
            View view = inflater.inflate(R.layout.dialog_change_place, null);
            View yesBtn = view.findViewById(R.id.tv_yes);
            View noBtn = view.findViewById(R.id.btn_action);

            builder.setView(view);
            AlertDialog dialog = builder.create();
            // A transparent window background leaves only the inflated layout's own background
            // visible; the null check covers a dialog that has no window.
            if (dialog.getWindow() != null) {
                CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
            }

            // The yes listener holds the dialog and the callback, so it can dismiss and run the
            // action in one tap; mode 1 picks its behaviour inside DialogActionClickListener.
            yesBtn.setOnClickListener(new DialogActionClickListener(dialog, actionCallback, 1));
            noBtn.setOnClickListener(new DialogButtonClickListener(dialog, 1));

            dialog.show();
        }
    }

    /**
     * The activity must be non-null, because its inflater is used at once and there is no guard
     * here.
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
        // The open button goes through DialogButtonClickListener with mode 14, while cancel only
        // dismisses.
        mOpenBtn.setOnClickListener(new DialogButtonClickListener(dialog, 14));
        mCancelBtn.setOnClickListener(v -> dialog.dismiss());

        // The dismiss listener is an EmptyDismissListener, so closing the dialog reports nothing
        // back to the caller.
        dialog.setOnDismissListener(new EmptyDismissListener());

        dialog.show();
    }

    /**
     * The package lookup only decides which branch runs; either way the result is an ACTION_VIEW
     * intent for the given url, and a lookup failure is caught rather than thrown.
     */
    public static Intent getIntentForUrl(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    /**
     * Like getIntentForUrl, but the url is the fixed page address, so both the found and the
     * not-found branch give the same view intent.
     */
    public static Intent getFacebookPageIntent(Context context) {
        String pageUrl = "https://social.example/app-page/";
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.facebook.katana", 0);
            return new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(pageUrl));
        }
    }

    /**
     * A null activity shows nothing. The dialog can close only through its close button, which
     * runs the caller's callback.
     */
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

            // INVISIBLE rather than GONE keeps the cancel button's space in the layout while
            // hiding it.
            cancelBtn.setVisibility(View.INVISIBLE);
            // The method reference adapts DialogCallback.execute to the listener, so tapping close
            // dismisses and runs the caller's execute through mode 3.
            closeBtn.setOnClickListener(new DialogActionClickListener(dialog, actionCallback::execute, 3));

            // Not cancelable, so the back button and a touch outside cannot close it; the close
            // button is the only way out.
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    /**
     * A null context returns null. country must be non-null, since it is lowercased before any
     * other check.
     */
    public static Drawable getFlagDrawable(Context context, String language, String country) {
        if (context == null) return null;

        // Taiwan wins over the language, so language "vi" with country "TW" still gives the tw
        // flag.
        if (country.toLowerCase(Locale.ROOT).equals("tw")) {
            return ContextCompat.getDrawable(context, R.drawable.tw);
        }

        // language must match a case exactly, such as "zh-CN", and a null language throws here.
        // Each language has a combined variant when country equals "jp" ignoring case: "fr" with
        // "JP" gives fren and "fr" with "FR" gives fr.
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
            // Every other language, "en" included, takes the en flags.
            default:
                if (country.equalsIgnoreCase("jp"))
                    return ContextCompat.getDrawable(context, R.drawable.en_jp);
                return ContextCompat.getDrawable(context, R.drawable.en);
        }
    }

    /**
     * premium_type picks the picture, message, button style, title colour and click handling. A
     * dismiss listener then reports back through actionCallback whichever way the dialog closes.
     */
    public static void showSaleDialog(Activity activity, int premium_type, ActionCallback actionCallback, SwaggerRepository swaggerRepository) {
        // Showing a dialog on a finishing or destroyed activity fails in the window manager, so
        // such calls return before anything is built.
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

        if(premium_type == 1) {
            image.setImageResource(R.drawable.il_sale_stay_v2);
            message.setText(R.string.sale_dialog_message_3);
            action.setText(R.string.dialog_ok);
            saleBtn.setBackgroundResource(R.drawable.bg_button_delete);
            title.setTextColor(activity.getResources().getColor(R.color.design_error));
            // Only type 1 routes its button to DocumentDialogClickListener, which gets the
            // activity, callback and repository with mode 3.
            saleBtn.setOnClickListener(new DocumentDialogClickListener(dialog, activity, actionCallback, swaggerRepository, 3));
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
            // Type 3 uses the error styling and mode 17 of DialogButtonClickListener.
            saleBtn.setOnClickListener(new DialogButtonClickListener(dialog, 17));
        } else {
            image.setImageResource(R.drawable.il_sale_2_v2);
            message.setText(R.string.sale_dialog_message_5);
            action.setText(R.string.action_try_now);
            saleBtn.setBackgroundResource(R.drawable.bg_button_gg_play2);
            title.setTextColor(activity.getResources().getColor(R.color.color_yu));
            saleBtn.setOnClickListener(new DialogButtonClickListener(dialog, 18));
        }

        // DismissAction with mode 4 runs on every dismissal, so it follows the button paths above
        // as well as back presses.
        dialog.setOnDismissListener(new DismissAction(actionCallback, 4));

        dialog.show();
    }

    /**
     * Returns Pair(price, percent). It walks the configured Android sales and returns the first
     * whose premium matches period and whose percent, rounded down to tens, appears in the
     * matching remote sale table. If none matches, it returns the stored origin price for the
     * period with percent 0.
     */
    public static Pair getSalePriceAndPercent(PreferenceHelper generalConfigManager, int period, int value) {
        int percent = 0;
        AdsInHouseJSONObject.AdsObject adsObject = generalConfigManager.getAdsInHouse();

        if(adsObject != null && adsObject.getSaleAndroid() != null && !adsObject.getSaleAndroid().isEmpty()) {
            List<AdsInHouseJSONObject.SaleObject> list = adsObject.getSaleAndroid();
            if (list != null && !list.isEmpty()) {
                // A stored notify timestamp turns on a local 70 percent sale that lasts for the 24
                // hours after it.
                if(generalConfigManager.getTimeStampNotify() > 0) {
                    // For a timestamp of 1000 and a current time of 3601000, count is 3600000,
                    // which is inside the window; a timestamp in the future gives a negative count
                    // and no local sale.
                    long count = System.currentTimeMillis() - generalConfigManager.getTimeStampNotify();
                    // local sale stays active for one day after the notification
                    if (count > 0 && count < 86400000L) {
                        // The lifetime item takes part in the local sale only when this flag is
                        // set; missing preferences count as false.
                        boolean activeSaleLocalSkuLifeTime = generalConfigManager.sharedPreferences != null && generalConfigManager.sharedPreferences.getBoolean("activeSaleLocalSkuLifeTime", false);

                        boolean has12months = false, hasForevermonths = false;
                        // Matching entries get percent "70" and any missing 12-month or lifetime
                        // entry is added, which changes the list object obtained from the config.
                        // getPremium() must be non-null here.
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

                // The TypeToken lets Gson parse the remote tables into a typed List of
                // SalePercentObject.
                Type type = new TypeToken<List<SalePercentObject>>() {
                }.getType();
                // Items are tried in list order, so the first item that yields a match decides the
                // result.
                for (AdsInHouseJSONObject.SaleObject item : list) {
                    if (item.getPremium() != null && item.getPercent() != null) {
                        // percent is reset for each item, so a parse failure leaves 0 and the item
                        // is skipped by the check below.
                        percent = 0;
                        try {
                            // A positive value overrides every item's configured percent: value 30
                            // makes each item use 30.
                            percent = value > 0 ? value : Integer.parseInt(item.getPercent());
                        } catch (NumberFormatException ignored) {
                        }
                        if (percent < 1) continue;

                        List<SalePercentObject> data = null;
                        // The premium ids map to periods: pre3months to 3, pre12months to 12,
                        // preforevermonths to 24. Any other id or period skips the item.
                        switch (item.getPremium()) {
                            case "pre3months":
                                if (period == 3) {
                                    try {
                                        // Malformed JSON is swallowed and leaves data null, so
                                        // this item cannot match.
                                        data = new Gson().fromJson(generalConfigManager.getRawString("mytest_jlpt_pre_3months_sale%d"), type);
                                    } catch (JsonSyntaxException ignored) {
                                    }
                                    if (data != null) {
                                        for (SalePercentObject spo : data) {
                                            // The percent is rounded down to a multiple of ten
                                            // only for the lookup: 75 matches a table entry of 70,
                                            // yet the pair returns 75.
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

        // The fallback reports no sale. A period other than 3, 12 or 24, or missing preferences,
        // leaves the price at 0.
        percent = 0;
        long price = 0;
        if(period == 3) {
            price = generalConfigManager.sharedPreferences != null ? generalConfigManager.sharedPreferences.getLong("mytest_jlpt_pre_3months_origin", 0) : 0;
        } else if(period == 24) {
            price = generalConfigManager.sharedPreferences != null ? generalConfigManager.sharedPreferences.getLong("mytest_jlpt_pre_lifetime_origin", 0) : 0;
        } else if(period == 12) {
            price = generalConfigManager.sharedPreferences != null ? generalConfigManager.sharedPreferences.getLong("mytest_jlpt_pre_1year_origin", 0) : 0;
        }
        // In the fallback the first element is the long price autoboxed to Long.
        return Pair.create(price, percent);
    }

    /**
     * The chosen colour moves through a shared one-element holder. The picker and the hex field
     * write to it, and the OK button hands it to the note callback.
     */
    public static void showColorPickerDialog(Activity activity, com.belmevex.mytest.activity.take_note.CreateTakeNoteCallback actionCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ThemeOverlay_App_MaterialAlertDialog_Center);
        LayoutInflater inflater = activity.getLayoutInflater();

        View view = inflater.inflate(R.layout.dialog_color, null);

        // A one-element array lets the lambdas and listener objects below share and change one
        // string; it starts as "".
        final String[] color = {""};

        EditText colorCodeInput = view.findViewById(R.id.colorCodeInput);
        View colorPreview = view.findViewById(R.id.colorPreview);
        ColorPickerView colorPicker = view.findViewById(R.id.colorPickerView);

        TextView btnOk = view.findViewById(R.id.okBtn);

        // The OK button gets a rounded rectangle in color_r1, with a radius of 30 scaled for the
        // device by DialogHelper.
        btnOk.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(activity, R.color.color_r1), null, null, DialogHelper.scaleDimension(30, activity)));

        builder.setView(view);
        AlertDialog dialog = builder.create();
        if (dialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(dialog.getWindow(), Color.TRANSPARENT);
        }

        // ColorPickHandler gets the preview, the input field and the holder, so picking a colour
        // can update all three.
        colorPicker.setOnColorChangedListener(new ColorPickHandler(colorPreview, colorCodeInput, color, 0));

        // The OK listener reads the holder when tapped, not when wired, so it sees the latest
        // picked or typed colour.
        btnOk.setOnClickListener(new ColorPickClickListener(actionCallback, color, dialog));

        // Typing in the hex field goes through HexColorTextWatcher, which can update the preview
        // and the same holder.
        colorCodeInput.addTextChangedListener(new HexColorTextWatcher(colorPreview, color, activity));

        dialog.setOnDismissListener(new EmptyDismissListener());

        dialog.show();
    }


    /**
     * callbackNo runs on any dismissal, so after Yes both callbacks run, Yes first. No, back and
     * outside touches run only callbackNo. Either callback may be null.
     */
    public static void showConfirmDialog(Activity context, Command callbackYes, Command callbackNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MainAlertDialog);

        LayoutInflater inflater = context.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global, null);

        TextView tvYes = myView.findViewById(R.id.tv_yes);
        TextView tvNo = myView.findViewById(R.id.btn_cancel);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();
        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        // No only dismisses; the dismiss listener below supplies the callbackNo call.
        tvNo.setOnClickListener(view -> mAlertDialog.dismiss());

        tvYes.setOnClickListener(view -> {
            if (callbackYes != null)
                callbackYes.execute();
            mAlertDialog.dismiss();
        });

        // This listener runs on every dismissal, including the one at the end of the Yes handler.
        mAlertDialog.setOnDismissListener(dialogInterface -> {
            if (callbackNo != null)
                callbackNo.execute();
        });
        mAlertDialog.show();
    }

    /**
     * Returns the text before the first comma: "a,b,c" gives "a", text without a comma comes back
     * unchanged, and null gives "".
     */
    public static String beforeComma(String text) {
        if (text == null) return "";
        int index = text.indexOf(",");
        if (index == -1) return text;
        text = text.substring(0, index);
        return text;
    }

    /**
     * The update button's listener gets the input field, activity, value, repository and dialog,
     * so it can read the text, send it and close the dialog on its own.
     */
    public static void showEditDialog(Activity context, int value, SwaggerRepository swaggerRepository) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MainAlertDialog);

        LayoutInflater inflater = context.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_2, null);

        EditText txtInput = (EditText) myView.findViewById(R.id.txt_input);
        CardView btnUpdate = (CardView) myView.findViewById(R.id.btn_update);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();

        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        btnUpdate.setOnClickListener(new InputUpdateClickListener(txtInput, context, value, swaggerRepository, mAlertDialog));

        mAlertDialog.show();
    }

    /**
     * Throws IOException when the asset is missing. The text is decoded as UTF-8.
     */
    public static String readAssetFile(Activity activity, String fileName) throws IOException {
        InputStream inputStream = activity.getAssets().open(fileName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

        StringBuilder stringBuilder = new StringBuilder();
        String line;
        // readLine strips line terminators and nothing is re-added, so "a\nb" comes back as "ab".
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
        }

        reader.close();
        return stringBuilder.toString();
    }

    /**
     * Confirm goes to DocumentDialogClickListener in mode 4 with the input field and the
     * SelectListener; cancel only dismisses.
     */
    public static void showInputDialog(Activity activity, SelectListener callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MainAlertDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_3, null);

        EditText etInput = myView.findViewById(R.id.txt_input);
        TextView btnCancel = myView.findViewById(R.id.btn_cancel);
        TextView btnConfirm = myView.findViewById(R.id.btn_confirm);
        // The input field gets a rectangle background with a 1-unit stroke and an 8-unit corner
        // radius built from the two colour resources.
        etInput.setBackground(GradientDrawableUtils.createRectDrawable(activity, R.color.color_et_input, R.color.color_text_gray, 1.0F, 8.0F));

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();

        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        btnCancel.setOnClickListener(view -> mAlertDialog.dismiss());

        btnConfirm.setOnClickListener(new DocumentDialogClickListener(etInput, activity, callback, mAlertDialog, 4));

        mAlertDialog.show();
    }

    /**
     * Reads the fixed asset "data_reminder.json" the same way readAssetFile does, with lines
     * joined without separators, but it needs only a Context.
     */
    public static String readReminderJson(Context context) throws IOException {
        InputStream inputStream = context.getAssets().open("data_reminder.json");
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));

        StringBuilder stringBuilder = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            stringBuilder.append(line);
        }

        reader.close();
        return stringBuilder.toString();
    }

    /**
     * Collects feedback text. The user id, user field 0, the subject picked by index, itemId and
     * docId go to the confirm listener, and callback runs whenever the dialog closes.
     */
    public static void showSendDialog(Activity activity, int index, int itemId, String docId, Command callback) {
        //chặn crash khi context đã bị hủy
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Both values are read once, when the dialog opens, so the confirm listener sends what was
        // stored at that moment.
        int userId = AppSession.getInstance(activity).preferences.getUserIdNumber();
        String email = AppSession.getInstance(activity).preferences.getUserField(0);
        // index must lie inside the subjects array, or getStringArray(...)[index] throws
        // ArrayIndexOutOfBoundsException.
        String subject = activity.getResources().getStringArray(R.array.subjects)[index];
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MainAlertDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_4, null);

        EditText etContent = myView.findViewById(R.id.txt_input);
        TextView btnCancel = myView.findViewById(R.id.btn_cancel);
        TextView btnConfirm = myView.findViewById(R.id.btn_confirm);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();

        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        btnCancel.setOnClickListener(view -> mAlertDialog.dismiss());

        // EditTextConfirmListener gets the content field and all identifying values plus the
        // dialog, so it can build the message and dismiss.
        btnConfirm.setOnClickListener(new EditTextConfirmListener(etContent, activity, userId, itemId, subject, docId, email, mAlertDialog));

        // callback runs on every dismissal, whether by cancel, confirm or back press.
        mAlertDialog.setOnDismissListener(dialogInterface -> {
            if (callback != null)
                callback.execute();
        });

        mAlertDialog.show();
    }

    // Compact form (K / M suffixes) when isChart is set, otherwise the full formatted number.
    public static String formatCount(float count, boolean isChart) {
        // Below 1000 both modes give the value rounded to two decimals through roundDecimal,
        // concatenated as a double.
        if (count < 1000) {
            return (DialogHelper.roundDecimal(count, 2) + "");
        } else if (count < 10000) {
            if (isChart)
                return String.valueOf((long) DialogHelper.roundDecimal(count, 0));
            else
                return DialogHelper.formatCount((float) DialogHelper.roundDecimal(count, 0));
        } else {

            // The bound below is tested on the rounded value, so a count that rounds to 1000000
            // takes the M branch.
            double newCount = DialogHelper.roundDecimal(count, 0);
            if (newCount < 1000000) {
                if (isChart) {
                    StringBuilder sb = new StringBuilder();
                    // A count of 250000 gives newCount/1000 = 250 and the text "250K".
                    return sb.append((long) DialogHelper.roundDecimal(newCount / 1000, 0)).append("K").toString();
                } else
                    return DialogHelper.formatCount((float) DialogHelper.roundDecimal(count, 0));
            }

            // From one million up chart mode keeps one decimal: 2500000 gives "2.5M"; other mode
            // formats the rounded full number.
            if (isChart)
                return DialogHelper.roundDecimal(newCount / 1000000, 1) + "M";
            else
                return DialogHelper.formatCount((float) DialogHelper.roundDecimal(newCount, 0));
        }
    }

    /**
     * Reports through indexListener whether Done was pressed: 1 for Done, 0 for any other way of
     * closing.
     */
    public static void showRatingDialog(Activity context, IndexListener indexListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MainAlertDialog);

        LayoutInflater inflater = context.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_5, null);

        CardView btnDone;
        TextView tvCancel;

        btnDone = myView.findViewById(R.id.btn_done);
        tvCancel = myView.findViewById(R.id.tv_cancel);
        btnDone.setBackgroundResource(R.drawable.btn_done);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();

        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        // A one-element array acts as a mutable holder that the click and dismiss lambdas both
        // reach.
        int[] status = new int[]{0};

        btnDone.setOnClickListener(view -> {
            // Disabling the button stops a second tap from running the handler again before the
            // dialog closes.
            btnDone.setEnabled(false);
            status[0] = 1;
            mAlertDialog.dismiss();
        });

        // The dismiss listener is the only place the result is sent, so each dismissal reports
        // exactly once.
        mAlertDialog.setOnDismissListener(dialogInterface -> indexListener.onIndex(status[0]));
        mAlertDialog.show();
    }

    /**
     * Reads and parses the whole stroke asset on every call and returns the svg of the first entry
     * whose word equals the argument. A missing asset, a parse failure or no match all give "".
     */
    public static String getStrokeSvg(Activity activity, String word) {
        try {
            String jsonString = GlobalHelper.readAssetFile(activity, "json_stroke_kana.json");
            if (jsonString == null)
                return "";

            Type listType = new TypeToken<List<StrokeObject>>() {
            }.getType();
            List<StrokeObject> strokeObjects = null;

            try {
                strokeObjects = new Gson().fromJson(jsonString, listType);
            } catch (JsonSyntaxException ignored) {
            }

            if (strokeObjects == null)
                return "";

            String svgResult = "";
            // Entries are searched in file order and the loop stops at the first match.
            for (StrokeObject item : strokeObjects) {
                if (item.getWord().equals(word)) {
                    svgResult = item.getSvg();
                    break;
                }
            }

            return svgResult;
        } catch (IOException e) {
            return "";
        }
    }

    /**
     * Same result as showRatingDialog, but it uses another layout and sets its title and
     * description text; status becomes 1 only from the Done button.
     */
    public static void showRatingTextDialog(Activity context, IndexListener indexListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MainAlertDialog);

        LayoutInflater inflater = context.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_6, null);

        CardView btnDone;
        TextView tvCancel;

        btnDone = myView.findViewById(R.id.btn_done);
        tvCancel = myView.findViewById(R.id.tv_cancel);
        btnDone.setBackgroundResource(R.drawable.btn_done);
        TextView tvTitle = myView.findViewById(R.id.tv_title);
        TextView tvDes = myView.findViewById(R.id.tv_des);
        tvTitle.setText(context.getString(R.string.tv_title_9));
        tvDes.setText(context.getString(R.string.tv_des));

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();
        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        int[] status = new int[]{0};

        btnDone.setOnClickListener(view -> {
            mAlertDialog.dismiss();
            status[0] = 1;
        });

        mAlertDialog.setOnDismissListener(dialogInterface -> indexListener.onIndex(status[0]));
        mAlertDialog.show();
    }

    /**
     * Finishes in exactly one of three ways: nullSyncCommand when there is no result time,
     * resultSyncCommand with cached JSON when a cache file exists, or a remote request preceded by
     * beginSyncCommand.
     */
    public static void syncPractice(
            Activity activity,
            PreferenceHelper prefs,
            JsonResultPostSyncTest.User data,
            Command nullSyncCommand,
            SelectListener resultSyncCommand,
            Command beginSyncCommand,
            SwaggerRepository swaggerRepository) {

        // Null data or a null result gives time 0, so data is known to be non-null whenever the
        // code passes the check below.
        long timeP = data != null && data.getResult() != null ? data.getResult().getTime() : 0L;

        if (timeP == 0L) {
            nullSyncCommand.execute();
            return;
        }

        // A cached copy of this sync result is used when present.
        String content = DialogHelper.readJlptFileText(activity, timeP + ".json");
        if (!content.isEmpty()) {
            resultSyncCommand.onSelect(content);
            return;
        }

        // beginSyncCommand runs before the request starts, so callers can show progress first.
        beginSyncCommand.execute();
        String token = prefs.getUserField(0);

        // The request result goes to the handler built from the same prefs, data, repository,
        // activity, time and both commands; this method returns without waiting for it.
        swaggerRepository.userSyncPracticeGet(
                data.getId(),
                token,
                null,
                new com.applovin.impl.mediation.h_2(prefs, data, swaggerRepository, activity, timeP, resultSyncCommand, nullSyncCommand)
        );
    }

    /**
     * Starts a background fetch of the user's progress only for a logged-in user with a network
     * connection; otherwise it does nothing.
     */
    public static void syncUserProcess(Activity activity) {
        PreferenceHelper prefs = AppSession.getInstance(activity).preferences;

        int userId;
        try {
            // A non-numeric user field 1 counts as user 0, which the check below treats as logged
            // out.
            userId = Integer.parseInt(prefs.getUserField(1));
        } catch (NumberFormatException ex) {
            userId = 0;
        }

        if (userId > 0 && NetworkUtils.isNetworkAvailable(activity)) {
            // SyncCallbackHelper in mode 0 gets the activity and prefs, so it can handle the
            // fetched result.
            FetchTask fetchTask = new FetchTask(null, new SyncCallbackHelper(0, activity, prefs));
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
            Locale locale = Locale.ENGLISH;

            fetchTask.executeOnExecutor(
                    executor,
                    CommonUtils.concatTwo(
                            "https://service.example/resapi/Users/synchronizedProcessUserGet?id=",
                            prefs.getUserField(1)));
        }
    }

    /**
     * A null activity shows nothing. The image fills a plain dialog that any tap on its content
     * closes.
     */
    public static void showImageDialog(Activity activity, Drawable drawable) {
        if (activity == null) return;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MainAlertDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_7, null);

        ImageView imageView = (ImageView) myView.findViewById(R.id.image_view);
        imageView.setImageDrawable(drawable);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();

        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        myView.setOnClickListener(view -> {
            mAlertDialog.dismiss();
        });

        mAlertDialog.setOnDismissListener(dialogInterface -> {
        });
        mAlertDialog.show();
    }

    /**
     * Missing context, session or preferences leave "", so the result is false. The match ignores
     * case, so "ID" and "id" both count.
     */
    public static boolean isIndonesianLocale(Context context) {
        String locale = "";
        if (context != null && AppSession.getInstance(context) != null && AppSession.getInstance(context).preferences != null)
            locale = AppSession.getInstance(context).preferences.getCountryCode();
        return locale.equalsIgnoreCase("id");
    }

    /**
     * Reverse of indexToTabName for the four names, matched case-sensitively; any other name gives
     * 0, and null throws in the switch.
     */
    public static int tabNameToIndex(String tabName) {
        switch (tabName) {
            case "Vocabulary":
                return 1;
            case "Grammar":
                return 2;
            case "Read":
                return 3;
            case "Listen":
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Lists the stored reward notices for the current user and wires a get-reward button. userId,
     * prefs, the activity and the dialog go to ClickActionListener, and the adapter gets
     * getRewardCallback and the dialog.
     */
    public static void showRewardDialog(Activity activity, EventListener2 getRewardCallback) {
        PreferenceHelper prefs = AppSession.getInstance(activity).preferences;

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.HelperAlertDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_8, null);

        CardView btnGetReward;
        RecyclerView rvRewards;

        btnGetReward = myView.findViewById(R.id.btn_get_reward);
        rvRewards = myView.findViewById(R.id.rv_rewards);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();
        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        // userId stays 0 when user field 1 is not numeric, so the lookup uses the key
        // "noti_reward_0".
        int userId = 0;
        try {
            userId = Integer.parseInt(prefs.getUserField(1));
        } catch (NumberFormatException ignored) {
        }

        Type listType = new TypeToken<List<ShowReward>>() {
        }.getType();
        SharedPreferences sharedPreferences = prefs.sharedPreferences;
        // The list is stored as JSON under "noti_reward_" plus the user id; missing preferences or
        // a missing entry give "" as the input to parse.
        List<ShowReward> listItems = new Gson().fromJson(
                sharedPreferences != null ? sharedPreferences.getString("noti_reward_" + userId, "") : "", listType);
        // The adapter gets the dialog too, so a row action can close it.
        ListRewardAdapter adapter = new ListRewardAdapter(activity, listItems, getRewardCallback, mAlertDialog);

        rvRewards.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        rvRewards.setHasFixedSize(true);
        rvRewards.setAdapter(adapter);

        btnGetReward.setOnClickListener(new ClickActionListener(prefs, userId, activity, mAlertDialog));

        mAlertDialog.show();
    }

    /**
     * Uppercases only the first character: "abc" gives "Abc", and null or empty input comes back
     * unchanged.
     */
    public static String capitalize(String str) {
        if (str == null || str.isEmpty()) return str;
        return Character.toUpperCase(str.charAt(0)) + str.substring(1);
    }

    /**
     * Inverse of tabNameToIndex for 1 to 4; any other index, 0 included, gives "".
     */
    public static String indexToTabName(int tabIndex) {
        if (tabIndex == 1) return "Vocabulary";
        if (tabIndex == 2) return "Grammar";
        if (tabIndex == 3) return "Read";
        if (tabIndex == 4) return "Listen";
        return "";
    }

    /**
     * Returns at once for a missing, finishing or destroyed activity. Confirm passes the checkbox
     * state to callback, and callbackNo runs on every dismissal, so it also follows a confirm.
     */
    public static void showCheckboxDialog(Activity activity, EnabledListener callback, Command callbackNo) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.ActionAlertDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_9, null);

        CheckBox cbCheck = myView.findViewById(R.id.cb_check);
        TextView btnConfirm = myView.findViewById(R.id.second_linear_layout);
        TextView btnCancel = myView.findViewById(R.id.btn_cancel);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();

        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        // The box always starts unchecked, so confirming without touching it reports false.
        cbCheck.setChecked(false);
        btnCancel.setOnClickListener(view -> mAlertDialog.dismiss());

        // The state is read at tap time, then the dialog is dismissed, which triggers callbackNo.
        btnConfirm.setOnClickListener(view -> {
            if (callback != null)
                callback.onEnabled(cbCheck.isChecked());
            mAlertDialog.dismiss();
        });

        mAlertDialog.setOnDismissListener(dialogInterface -> {
            if (callbackNo != null)
                callbackNo.execute();
        });

        mAlertDialog.show();
    }

    // Checks whether this device is the one registered for the account; premium users always pass.
    public static void checkNewUserDevice(Activity activity, EnabledListener callback) {
        // The callback gets true for premium users and whenever the device check is off. With a
        // synced record it compares the stored device with this one; otherwise a background task
        // registers the device and reports through MultiCallback.
        PreferenceHelper prefs = AppSession.getInstance(activity).preferences;
        if (!prefs.hasPremium()) {
            SharedPreferences sharedPreferences = prefs.sharedPreferences;
            // The check applies only when "new_user_device_manager" is set; missing preferences
            // skip it and fall through to true.
            if (sharedPreferences != null && sharedPreferences.getBoolean("new_user_device_manager", false)) {
                String androidId = prefs.getAndroidId();
                SharedPreferences syncPreferences = prefs.sharedPreferences;
                // The sync flag is kept per user, keyed by user field 1. Both it and a non-empty
                // origin device are needed before the local comparison is trusted.
                if ((syncPreferences != null && syncPreferences.getBoolean("sync_user_device_manager_" + prefs.getUserField(1), false))
                        && !prefs.getDeviceOrigin().isEmpty()) {
                    callback.onEnabled(prefs.getDeviceOrigin().equals(androidId));
                    return;
                }
                String token = prefs.getUserField(0);
                String deviceName = Build.MODEL;
                String deviceOs = String.valueOf(Build.VERSION.SDK_INT);
                // The task's arguments are, in order, the Android id, model, platform name, SDK
                // level and a fixed version string; MultiCallback with mode 8 gets the token,
                // prefs, callback and Android id to finish the check.
                DeviceUpdateTask task = new DeviceUpdateTask(new MultiCallback(token, prefs, callback, androidId, 8), token);
                task.executeOnExecutor(
                        AsyncTask.THREAD_POOL_EXECUTOR,
                        androidId, deviceName, "Android", deviceOs, "4.0.3"
                );
                return;
            }
        }
        // Reached by premium users and when the device check is off; the two earlier returns mean
        // this path calls back only once.
        callback.onEnabled(true);
    }

    /**
     * Maps codes "0" to "5" to label strings; a null context or any other code gives "", while a
     * null code throws in the switch.
     */
    public static String codeToLabel(Context context, String code) {
        if (context == null) return "";
        switch (code) {
            case "0":
                return context.getString(R.string.type_vocab);
            case "1":
                return context.getString(R.string.type_grammar);
            case "2":
                return context.getString(R.string.global_helper_text);
            case "3":
                return context.getString(R.string.difficult);
            case "4":
                return context.getString(R.string.global_helper_text_2);
            case "5":
                return context.getString(R.string.kanji_2);
        }
        return "";
    }

    /**
     * Shows the note's tags, each with its own colour set, and hands tag clicks to
     * TakeNoteTagSelectListener, which gets the layout, host and dialog.
     */
    public static void showTagDialog(CreateTakeNoteActivity activity, ArrayList tags, NoteTagHost tagHost) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.MainAlertDialog);

        LayoutInflater inflater = activity.getLayoutInflater();
        View myView = inflater.inflate(R.layout.dialog_global_10, null);

        TagContainerLayout tagLayout = myView.findViewById(R.id.tag_layout_dialog);

        builder.setView(myView);
        AlertDialog mAlertDialog = builder.create();
        if (mAlertDialog.getWindow() != null) {
            CommonUtils.setWindowBackgroundColor(mAlertDialog.getWindow(), 0);
        }

        // Collects one int[] of four colours per tag, to line up with the tags list passed to
        // setTags.
        ArrayList listTagsColor = new ArrayList<>();
        int[] selected0 = new int[]{
                Color.parseColor("#3DD0FF"),
                Color.parseColor("#3DD0FF"),
                Color.WHITE,
                Color.parseColor("#3DD0FF")
        };
        int colorRed = Color.parseColor("#EF494F");
        int[] selected1 = new int[]{
                colorRed,
                colorRed,
                Color.WHITE,
                colorRed
        };
        int colorOrange = Color.parseColor("#FE9A05");
        int[] selected2 = new int[]{
                colorOrange,
                colorOrange,
                Color.WHITE,
                colorOrange
        };

        int colorYellow = Color.parseColor("#F1D863");
        int[] selected3 = new int[]{
                colorYellow,
                colorYellow,
                Color.WHITE,
                colorYellow
        };
        // Tag 0 gets selected0, tag 1 selected1, tag 2 selected2, and every later tag shares
        // selected3.
        for (int i = 0; i < tags.size(); i++) {
            if (i == 0) {
                listTagsColor.add(selected0);
            } else if (i == 1) {
                listTagsColor.add(selected1);
            } else if (i == 2) {
                listTagsColor.add(selected2);
            } else {
                listTagsColor.add(selected3);
            }
        }
        // Tags and colour sets are passed together so the list's size matches the tag count.
        tagLayout.setTags(tags, listTagsColor);
        tagLayout.setOnTagClickListener(new TakeNoteTagSelectListener(tagLayout, tagHost, mAlertDialog));
        mAlertDialog.setOnDismissListener(dialogInterface -> {
        });

        mAlertDialog.show();
    }

    /**
     * Builds the lesson's audio path from the files directory, the "DB_NAME_HEYJ_" folder for the
     * lesson code, "audios", and the lesson id with ".mp3" added through the CommonUtils helpers.
     */
    public static String getAudioPath(Context context, String hey_j_lesson_code, String currentLesId) {
        String dbName = CommonUtils.concatTwo("DB_NAME_HEYJ_", hey_j_lesson_code);
        String audioPath = CommonUtils.appendTwoStrings(
                new StringBuilder().append(context.getFilesDir()).append("/").append(dbName).append("/audios/"),
                currentLesId, ".mp3");
        File f = new File(audioPath);
        String actualPath = "";
        // A missing or empty file gives "", so callers can tell a usable download from a missing
        // one by an empty string.
        if (f.exists() && f.length() > 0)
            actualPath = audioPath;
        return actualPath;
    }

    // Names the tips and premium screens call.

    public static String toFileName(String lang) {
        // Delegates to DialogHelper.getTipsFileName with the language unchanged.
        return DialogHelper.getTipsFileName(lang);
    }

    /**
     * Same output as formatCount, with compact taking the place of isChart, so 250000 in compact
     * mode gives "250K".
     */
    public static String formatPrice(float price, boolean compact) {
        return formatCount(price, compact);
    }

    /**
     * A null time counts as 0 before both values go to DialogHelper.getTimeDifference.
     */
    public static long getRemainingSeconds(Integer endTime, Integer serverTime) {
        return DialogHelper.getTimeDifference(endTime == null ? 0L : endTime, serverTime == null ? 0L : serverTime);
    }

    /**
     * Returns DialogHelper's answer for whether the currency code is allowed.
     */
    public static boolean isCouponAvailable(Context context, String currencyCode) {
        return DialogHelper.isCurrencyAllowed(context, currencyCode);
    }
}
