/*
 * After each edit, stores the trimmed pin and allows submitting only at exactly six characters, so
 * 12345 is false and 123456 is true. A null text skips everything and leaves canSubmit as it was.
 */
package com.belmevex.mytest.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

class PinTextWatcher implements TextWatcher {
    public final ConfirmResetPassActivity activity;
    public PinTextWatcher(ConfirmResetPassActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
    @Override
    public final void afterTextChanged(Editable s) {
        if (activity.pin_view.getText() != null) {
            activity.verificationCode = activity.pin_view.getText().toString().trim();
            activity.canSubmit = activity.verificationCode.length() == 6;
            activity.updateContinueButton();
        }
    }
}
