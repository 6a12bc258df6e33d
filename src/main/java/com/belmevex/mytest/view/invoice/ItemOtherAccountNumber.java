/*
 * Builds a grid of payment boxes, one for each currency that has a stored exchange rate, from a
 * rate table cached as JSON in shared preferences. Each box shows the ratio of its currency's rate
 * to the rate of the user's current currency. setupPayments must run first: it stores the mode and
 * listener, creates the boxes and lays them out in rows of up to three, and it hides the view when
 * it has no rate, no listener or no box. Selection goes through applyBoxPayment into
 * setBoxPayment, which updates every box's checked state, calls the listener method for that
 * BoxType and schedules a scroll to the box. The same boxClickHandler is passed to every box.
 */
package com.belmevex.mytest.view.invoice;

import app.dispatch.TaskRunner;

import ad.impl.CallbackAdapter;

import payment.BoxType;

import app.ui.view.CurrencyOptionView;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.data.other.CurrencyRatio;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AppSession;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;

import app.binding2.ItemBoxBinding;
import app.binding2.ContentLayoutBinding;

import app.callback2.ItemActionListener;

import views.ViewFinder;

public class ItemOtherAccountNumber extends LinearLayout {
    public final PreferenceHelper settings;
    public final ContentLayoutBinding binding;
    public final Context context;
    public ArrayList<CurrencyOptionView> boxes;
    public BoxType selectedPayment = null;
    public static final int DEFAULT_INDEX = 0;

    public int mode = 0;

    public ItemActionListener listener = null;

    /**
     * Inflates content_layout into this layout, then checks for three child views; the container
     * and header views are kept in binding.
     */
    public ItemOtherAccountNumber(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        settings = AppSession.getInstance(context).preferences;
        View rootView = LayoutInflater.from(context).inflate(R.layout.content_layout, this, false);
        addView(rootView);

        // Look up the required child views; fail with the missing view's name
        int id = R.id.item_other_account_number_view;
        // id is updated before each lookup, so the exception names the first view that was not
        // found; tv_1 is checked but not stored.
        LinearLayout container = (LinearLayout) ViewFinder.find(id, rootView);
        if (container != null) {
            id = R.id.item_other_account_number_view_2;
            RelativeLayout header = (RelativeLayout) ViewFinder.find(id, rootView);
            if (header != null) {
                id = R.id.tv_1;
                if (ViewFinder.find(id, rootView) != null) {
                    binding = new ContentLayoutBinding(container, header);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Finds the box whose type matches selectedPayment; it returns null when boxes is not built
     * yet or when no box matches.
     */
    private CurrencyOptionView getBoxPaymentCurrent() {
        if (boxes != null) {
            for (CurrencyOptionView v : boxes) {
                if (v.getBoxType() == selectedPayment) return v;
            }
        }

        return null;
    }

    private void setBoxPayment(BoxType selected) {
        // Selecting the same non-null type again does nothing, so the listener is not called
        // twice.
        if (selectedPayment != null && selected == selectedPayment) return;
        selectedPayment = selected;

        // boxes must have been built by setupPayments before this runs.
        for (CurrencyOptionView v : boxes) {
            v.setChecked(selected);
        }

        final CurrencyOptionView selectedView = getBoxPaymentCurrent();
        // Every known type calls its own listener method and schedules a scroll; only the viet_nam
        // handler is called without mode.
        if (selected == BoxType.paypal) {
            if (listener != null) listener.onPaypalPayment(selectedView, mode);
            scrollToBox(selectedView);

        } else if (selected == BoxType.viet_nam) {
            if (listener != null) listener.onVnPayment(selectedView);
            scrollToBox(selectedView);

        } else if (selected == BoxType.indo) {
            if (listener != null) listener.onBniPayment(selectedView, mode);
            scrollToBox(selectedView);

        } else if (selected == BoxType.han_quoc) {
            if (listener != null) listener.onShinhanPayment(selectedView, mode);
            scrollToBox(selectedView);

        } else if (selected == BoxType.trung_quoc) {
            if (listener != null) listener.onAlipayPayment(selectedView, mode);
            scrollToBox(selectedView);

        } else if (selected == BoxType.japan) {
            if (listener != null) listener.onYuchoPayment(selectedView, mode);
            scrollToBox(selectedView);

        } else if (selected == BoxType.nga) {
            if (listener != null) listener.onRuPayment(selectedView, mode);
            scrollToBox(selectedView);
        } else {
            // Any other type, including null, unchecks the checkbox of the box matching that type,
            // if one exists.
            if (selectedView != null) {
                ItemBoxBinding boxBinding = selectedView.binding;
                if (boxBinding != null) {
                    boxBinding.cbChecked.setChecked(false);
                }
            }
        }
    }

    public final void scrollToBox(final CurrencyOptionView v) {
        // Posts a TaskRunner, built with this view and the box, to run on the main thread after
        // 1000 ms.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new TaskRunner(8, ItemOtherAccountNumber.this, v), 1000);
    }

    public final CallbackAdapter boxClickHandler = new CallbackAdapter(ItemOtherAccountNumber.this, 4);

    public final void setupPayments(String key, int classId, int mode, ItemActionListener listener) {
        // Without a context, nothing is built and the view's visibility is left unchanged.
        if (context == null) return;
        this.mode = mode;
        this.listener = listener;

        binding.header.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE",
                ContextCompat.getColor(context, R.color.green_25de3b), null, null, DialogHelper.scaleDimension(20f, context)));

        String curr;
        String currentCurrency = settings.getCurrency();

        SharedPreferences preferences = settings.sharedPreferences;
        // Missing preferences or an empty stored value leave rate null, which hides the view.
        final String currencyRation_v3 = preferences == null ? "" : preferences.getString(
                "currencyRation_v3", "");
        CurrencyRatio.Rate rate = null;
        if (!currencyRation_v3.isEmpty()) {
            try {
                rate = new Gson().fromJson(currencyRation_v3, CurrencyRatio.class).getData().getRate();
            } catch (JsonSyntaxException e) {
                rate = null;
            }
        }

        // The list is replaced on every call, but selectedPayment is not reset, so a later call to
        // setBoxPayment with the earlier type is still ignored.
        boxes = new ArrayList<>();

        if (rate != null && listener != null) {
            // Picks the rate of the user's current currency. An unknown currency code or a missing
            // rate leaves it at 0, and then no boxes are built.
            double curr_ratio = 0;
            if (currentCurrency.equalsIgnoreCase("USD") && rate.getUsd() != null)
                curr_ratio = rate.getUsd();
            else if (currentCurrency.equalsIgnoreCase("VND") && rate.getVnd() != null)
                curr_ratio = rate.getVnd();
            else if (currentCurrency.equalsIgnoreCase("IDR") && rate.getIdr() != null)
                curr_ratio = rate.getIdr();
            else if (currentCurrency.equalsIgnoreCase("KRW") && rate.getKrw() != null)
                curr_ratio = rate.getKrw();
            else if (currentCurrency.equalsIgnoreCase("CNY") && rate.getCny() != null)
                curr_ratio = rate.getCny();
            else if (currentCurrency.equalsIgnoreCase("RUB") && rate.getRub() != null)
                curr_ratio = rate.getRub();
            else if (currentCurrency.equalsIgnoreCase("JPY") && rate.getJpy() != null)
                curr_ratio = rate.getJpy();

            // For example, with USD = 1, VND = 25000 and current currency VND, the ratio is 25000.
            // The Paypal box then gets 1/25000 = 0.00004, and the VietNam box gets 1 unless key is
            // VND.
            if (curr_ratio != 0) {
                // Each currency is skipped when it equals key or when its rate is missing or zero;
                // the same rule applies to every box below.
                if (rate.getUsd() != null && rate.getUsd() != 0 && !key.equalsIgnoreCase("USD")) {
                    curr = "USD";
                    double pay_ratio = rate.getUsd() / curr_ratio;
                    CurrencyOptionView box = new CurrencyOptionView(context,
                            classId, "Paypal", BoxType.paypal, boxClickHandler, curr, (float) pay_ratio);
                    boxes.add(box);
                }

                if (rate.getVnd() != null && rate.getVnd() != 0 && !key.equalsIgnoreCase("VND")) {
                    curr = "VND";
                    double pay_ratio = rate.getVnd() / curr_ratio;
                    CurrencyOptionView box = new CurrencyOptionView(context,
                            classId, "VietNam", BoxType.viet_nam, boxClickHandler, curr, (float) pay_ratio);
                    boxes.add(box);
                }

                if (rate.getIdr() != null && rate.getIdr() != 0 && !key.equalsIgnoreCase("IDR")) {
                    curr = "IDR";
                    double pay_ratio = rate.getIdr() / curr_ratio;
                    CurrencyOptionView box = new CurrencyOptionView(context,
                            classId, "Indonesia", BoxType.indo, boxClickHandler, curr, (float) pay_ratio);
                    boxes.add(box);
                }

                if (rate.getKrw() != null && rate.getKrw() != 0 && !key.equalsIgnoreCase("KRW")) {
                    curr = "KRW";
                    double pay_ratio = rate.getKrw() / curr_ratio;
                    CurrencyOptionView box = new CurrencyOptionView(context,
                            classId, "Korea", BoxType.han_quoc, boxClickHandler, curr, (float) pay_ratio);
                    boxes.add(box);
                }

                if (rate.getCny() != null && rate.getCny() != 0 && !key.equalsIgnoreCase("CNY")) {
                    curr = "CNY";
                    double pay_ratio = rate.getCny() / curr_ratio;
                    CurrencyOptionView box = new CurrencyOptionView(context,
                            classId, "China", BoxType.trung_quoc, boxClickHandler, curr, (float) pay_ratio);
                    boxes.add(box);
                }

                // The Japan box also requires a saved bank account that has a bank name.
                if (rate.getJpy() != null && rate.getJpy() != 0 && !key.equalsIgnoreCase("JPY") && settings.getBankAccount() != null && settings.getBankAccount().getBank_name() != null) {
                    curr = "JPY";
                    double pay_ratio = rate.getJpy() / curr_ratio;
                    CurrencyOptionView box = new CurrencyOptionView(context,
                            classId, "Japan", BoxType.japan, boxClickHandler, curr, (float) pay_ratio);
                    boxes.add(box);
                }

                if (rate.getRub() != null && rate.getRub() != 0 && !key.equalsIgnoreCase("RUB")) {
                    curr = "RUB";
                    double pay_ratio = rate.getRub() / curr_ratio;
                    CurrencyOptionView box = new CurrencyOptionView(context,
                            classId, "Russia", BoxType.nga, boxClickHandler, curr, (float) pay_ratio);
                    boxes.add(box);
                }
            }

            if (boxes.isEmpty()) {
                setVisibility(GONE);
                return;
            } else {
                setVisibility(VISIBLE);
            }

            // Old rows are removed, so calling setup again does not duplicate the boxes.
            binding.container.removeAllViews();
            binding.container.setVisibility(View.VISIBLE);

            // Lay the boxes out in rows of up to three
            int count = boxes.size();
            // n is the number of slots still open in the current row, and count is the number of
            // boxes not yet placed. With 5 boxes, the first row opens with count 5, so n = 2 and
            // the row gets 3 boxes; the next row opens with count 2, so n = 1 and it gets 2. With
            // 4 boxes the rows are 3 and 1.
            int n = 0;
            LinearLayout row = null;
            for (CurrencyOptionView v : boxes) {
                if (n == 0) {
                    row = new LinearLayout(context);
                    row.setGravity(Gravity.CENTER);
                    int h = (int) DialogHelper.scaleDimension(50f, context);
                    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, h);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    row.setLayoutParams(params);

                    if (count >= 3) {
                        row.addView(v);
                        n = 2;
                    } else if (count == 2) {
                        row.addView(v);
                        n = 1;
                    } else {
                        row.addView(v);
                    }
                } else {
                    row.addView(v);
                    n--;
                }

                // A row is added to the container only once it is full, or immediately when it
                // holds a single last box.
                if (n == 0) {
                    binding.container.addView(row);
                }

                count--;
            }
        } else {
            // A missing rate table or a missing listener hides the whole view.
            setVisibility(GONE);
        }
    }

    /**
     * Selects a box from outside this class; it still goes through the repeat-selection check in
     * setBoxPayment.
     */
    public static void applyBoxPayment(ItemOtherAccountNumber menuPayment, BoxType boxPayment) {
        menuPayment.setBoxPayment(boxPayment);
    }
}
