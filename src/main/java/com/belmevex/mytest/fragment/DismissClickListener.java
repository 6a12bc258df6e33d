/*
 * Click listener for the option cards of PurchaseBottomSheet; whatever type it carries, a click
 * only dismisses the sheet, and no purchase is started here.
 */
package com.belmevex.mytest.fragment;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int type;
    public final PurchaseBottomSheet dialog;

    public DismissClickListener(PurchaseBottomSheet purchaseBottomSheet, String str, int i2) {
        this.type = i2;
        this.dialog = purchaseBottomSheet;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                return;
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
