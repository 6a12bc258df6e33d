/*
 * Inflates a selectable row for one BoxType, binds its radio button, box and label, and keeps the
 * currency name and rate for callers to read. The label shows the currency argument, while
 * getCurrency returns currencyName. A click on the box builds a ClickHandler with this view, the
 * listener and the BoxType, and that handler's kind 0 branch animates the click and runs a
 * MultiCallback. setChecked lets a container check the row whose BoxType matches and uncheck the
 * rest.
 */
package app.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.binding2.ItemBoxBinding;

import payment.BoxType;

import app.callback2.TheoryListener;

import views.ViewFinder;

/**
 * Selectable option row showing a label for one {@link BoxType}.
 */
@SuppressLint({ "ViewConstructor" })
public class CurrencyOptionView extends LinearLayout {
    // Kind given to ClickHandler so box clicks take its first branch.
    public static final int CLICK_KIND;

    static {
        CLICK_KIND = 0;
    }

    public final BoxType boxType;
    public final String currency;
    public final float ratioCurrency;
    public final ItemBoxBinding binding;
    public final TheoryListener callback;
    public final FirebaseAnalytics analytics;

    public CurrencyOptionView(Context context, int width, String currency, BoxType boxType, TheoryListener listener, String currencyName, float rateValue) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);

        // Passing this as parent with attachToRoot false makes the root get
        // LinearLayout.LayoutParams, which the cast further down relies on.
        View view = inflater.inflate(R.layout.view_currency_option, this, false);
        addView(view);
        LinearLayout root = (LinearLayout) view;
        // Tracks which child is being looked up, for the error message if it is missing
        int missingId = R.id.radio_button;
        // Each lookup runs only if the one before it succeeded, and missingId is updated before
        // each lookup.
        RadioButton radioButton = (RadioButton) ViewFinder.findChildViewById(R.id.radio_button, view);
        if (radioButton != null) {
            missingId = R.id.box;
            RelativeLayout box = (RelativeLayout) ViewFinder.findChildViewById(R.id.box, view);
            if (box != null) {
                missingId = R.id.title_binding_view;
                TextView label = (TextView) ViewFinder.findChildViewById(R.id.title_binding_view, view);
                if (label != null) {
                    binding = new ItemBoxBinding(root, radioButton, box, label);
                    this.boxType = boxType;
                    this.currency = currencyName;
                    this.ratioCurrency = rateValue;
                    this.callback = listener;

                    analytics = FirebaseAnalytics.getInstance(context);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) root.getLayoutParams();
                    params.width = width;

                    label.setText(currency);
                    root.setLayoutParams(params);
                    box.setBackground(GradientDrawableUtils.createRectColorDrawable(context, "#F8F8F8", 18.0F));

                    // The handler keeps references to this view, the listener and the BoxType for
                    // as long as it stays on the box.
                    box.setOnClickListener(new ClickHandler(this, listener, boxType, CLICK_KIND));
                    return;
                }
            }
        }
        // Reached only after a lookup returned null; missingId then names that view in the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public BoxType getBoxType() {
        return boxType;
    }

    public String getCurrency() {
        return currency;
    }

    public float getRatioCurrency() {
        return ratioCurrency;
    }

    public void setChecked(BoxType boxType) {
        if (binding == null) return;

        // Compares with ==, so only a row holding the same BoxType instance is checked and every
        // other row is unchecked.
        binding.radioButton.setChecked(boxType == this.boxType);
    }

}
