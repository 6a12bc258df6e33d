package com.belmevex.mytest.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PurchaseBottomSheet extends BottomSheetDialogFragment {

    /**
     * Converts a price in micros (1/1,000,000 of a currency unit) to a display amount.
     * Amounts of 1000 units or more are truncated to their leading digits;
     * smaller amounts keep two decimal places.
     *
     * @param micros Price in micros (1/1,000,000 of a currency unit)
     * @return Float amount
     */
    public static float microsToAmount(long micros) {
        // Integer division drops the fraction first, e.g. 123_456_000_000 micros gives 123456
        // units, returned as 123000; 12_345 units give 12300; 1_234 units give 1230.
        long units = micros / 1_000_000L;
        if (units > 99999L) {
            return (int) (units / 1000L) * 1000;
        }
        if (units > 9999L) {
            return (int) (units / 100L) * 100;
        }
        if (units > 999L) {
            return (int) (units / 10L) * 10;
        }
        // Below 1000 units two decimals are kept by truncation, not rounding: 12_349_999 micros
        // gives 1234, then 12.34.
        return (int) (micros / 10_000L) / 100.0F;
    }

    /**
     * Formats a price to a human-readable string with thousands separated by dots.
     *
     * <p>Rules:
     *  <ul>
     *      <li>Prices < 1000 → keep the original decimal (e.g., 100.12 → "100.12")</li>
     *      <li>Prices ≥ 1000 → remove decimal and add dots for thousands (e.g., 1200.11 → "1.200")</li>
     *  </ul>
     *
     * <p>Example usage:
     * <pre>
     * formatPrice(100.12f);   // returns "100.12"
     * formatPrice(999.95f);   // returns "999.95"
     * formatPrice(1200.111f); // returns "1.200"
     * formatPrice(123456.7f); // returns "123.456"
     * formatPrice(3123456f);  // returns "3.123.456"
     * </pre>
     *
     * @param price the price to format
     * @return formatted string
     */
    public static String formatPrice(float price) {
        if (price < 1000f) {
            // Keep original if small, e.g. 100.12 → "100.12"
            int original = (int) (price * 100f) % 100;
            return original == 0 ? String.valueOf((int) price) : String.valueOf(price);
        }

        // The cast truncates. A price of at least 1000 always gives a positive integer, so the
        // digit check below does not return early for it; NaN fails the comparison above and
        // prints "0".
        String priceStr = String.valueOf((int) price); // remove decimal safely
        int len = priceStr.length();
        if (len == 0) return priceStr;

        StringBuilder builder = new StringBuilder();
        int counter = 0; // digit counter for dot placement

        // Digits are appended right to left with a dot after every third, then reversed: "1234567"
        // builds "765.432.1" and returns "1.234.567".
        for (int i = len - 1; i >= 0; i--) {
            char c = priceStr.charAt(i);

            // Only accept digits
            if (!Character.isDigit(c)) {
                return priceStr;
            }

            builder.append(c);
            counter++;

            // i > 0 keeps a dot off the front, so "123456" gives "123.456", not ".123.456".
            if (counter == 3 && i > 0) {
                builder.append(".");
                counter = 0; // reset counter after adding dot
            }
        }

        return builder.reverse().toString();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.UniversalBottomSheetStyle);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bs_purchase_layout, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        CardView oneButton = view.findViewById(R.id.oneButton);
        CardView twoButton = view.findViewById(R.id.twoButton);

        CardView oneLayout = view.findViewById(R.id.oneLayout);
        CardView twoLayout = view.findViewById(R.id.twoLayout);

        TextView nameTextView = view.findViewById(R.id.nameTextView);
        TextView priceTextView = view.findViewById(R.id.priceTextView);
        TextView firstTextView = view.findViewById(R.id.firstTextView);

        oneButton.setBackgroundResource(R.drawable.bg_corner_8);
        twoButton.setBackgroundResource(R.drawable.bg_corner_4);

        Bundle bundle = getArguments();
        // Without arguments the texts keep their layout values and neither layout gets a click
        // listener.
        if (bundle != null) {
            nameTextView.setText(bundle.getString("NAME"));

            String currency = bundle.getString("CURRENCY");
            // A missing PRICE gives 0 micros and shows "0"; a missing CURRENCY is concatenated as
            // the text null.
            long priceMicros = bundle.getLong("PRICE", 0);
            priceTextView.setText(currency + " " + formatPrice(microsToAmount(priceMicros)));
            // The 95% price is taken in micros before conversion, with integer division: 1_990_000
            // becomes 1_890_500, shown as 1.89.
            firstTextView.setText(currency + " " + formatPrice(microsToAmount(priceMicros * 95 / 100)));

            String packageName = bundle.getString("PACKAGE");
            oneLayout.setOnClickListener(new DismissClickListener(this, packageName, 0));
            twoLayout.setOnClickListener(new DismissClickListener(this, packageName, 1));
        }
    }
}
