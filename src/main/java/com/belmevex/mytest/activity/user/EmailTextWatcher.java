/*
 * After each edit, reads et_email rather than the passed Editable, stores its trimmed text as the
 * email, and allows submitting when it is non-empty before refreshing the continue button; "  a@b
 * " becomes "a@b", so it is true.
 */
package com.belmevex.mytest.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

class EmailTextWatcher implements TextWatcher {
    public final ConfirmResetPassActivity activity;
    public EmailTextWatcher(ConfirmResetPassActivity activity) {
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
        activity.email = activity.et_email.getText().toString().trim();
        activity.canSubmit = !activity.email.isEmpty();
        activity.updateContinueButton();
    }
}
