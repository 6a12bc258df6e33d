/*
 * Handles taps on three kinds of bottom sheet, using the mode given at construction to decide how
 * to cast target and how to read payload. Mode 0 copies the payload string and logs an analytics
 * event at once. Modes 1 and 2 play the click animation and pass the work to an ActionDispatcher.
 * Each caller must pair its mode with the matching sheet type and payload type, or the casts throw
 * ClassCastException.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Bundle;
import android.view.View;

import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.belmevex.mytest.utils.other.AnimationHelper;
import com.belmevex.mytest.utils.AppHelpers;

// Click listener shared by several bottom sheets; mode selects the sheet type and the action.
public final class MultiActionClickListener implements View.OnClickListener {
    public final int mode;
    public final com.google.android.material.bottomsheet.BottomSheetDialogFragment target;
    public final Object payload;

    public MultiActionClickListener(com.google.android.material.bottomsheet.BottomSheetDialogFragment target, Object payload, int mode) {
        this.mode = mode; this.target = target; this.payload = payload;
    }
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Here payload must be a String and target a BottomSheetPaymentPaypal.
                var sheet0 = (BottomSheetPaymentPaypal) target;
                sheet0.copyToClipboard((String) payload);
                // Logging is skipped when the sheet has no analytics instance, but the copy has
                // already happened by then.
                if (sheet0.analytics != null) {
                    Bundle params = AppHelpers.bundleOf("Kind", "content");
                    sheet0.analytics.logEvent("payment_popup_bank_inf_click", params);
                }
                return;
            case 1:
                var sheet1 = (BsSupportCountryCode) target;
                // The dispatcher is built with mode 2 and the same 0.98F factor used by the other
                // listeners in this package.
                AnimationHelper.animateClick(v, new ActionDispatcher(sheet1, (String) payload, 2), 0.98F);
                return;
            // Mode 2 and every other mode land here, so an unexpected mode is also treated as a
            // SurveyDialogFragment sheet with a PreferenceHelper payload.
            default:
                var sheet2 = (SurveyDialogFragment) target;
                AnimationHelper.animateClick(v, new ActionDispatcher(sheet2, (PreferenceHelper) payload, 1), 0.98F);
                return;
        }
    }
}
