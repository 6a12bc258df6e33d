/*
 * Inflates a three-line row and fills in a title and two derived amounts, each formatted by
 * DialogHelper with the unit appended.
 */
package com.belmevex.mytest.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public class PackageItemTransferItemView extends FrameLayout {

    public final TextView titleView;
    public final TextView firstValueView;
    public final TextView secondValueView;

    public PackageItemTransferItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View view = inflate(context, R.layout.item_text_pack_transfer, this);
        titleView = view.findViewById(R.id.tvDate);
        firstValueView = view.findViewById(R.id.tvFirstValue);
        secondValueView = view.findViewById(R.id.tvSecondValue);
    }

    public final void bindItem(String title, long total, String unit, float payable, int percent) {
        titleView.setText(title);
        // total is divided by one million, scaled by payable and truncated to a whole number, so
        // 2,000,000 at 1.5 gives 3.
        long payableTotal = (long) (total / 1E06F * payable);
        float mTotal = payableTotal;

        // Equals payableTotal * 100 / (100 - percent): 25 * 3 / 75 + 3 = 4; percent must stay
        // below 100 for a finite result.
        float first = percent * payableTotal / (100.0F - percent) + mTotal;
        firstValueView.setText(DialogHelper.formatCount(first, false) + " " + unit);

        float second = mTotal - DialogHelper.scaleLong(total) * payable;
        secondValueView.setText(DialogHelper.formatCount(second, false) + " " + unit);
    }
}
