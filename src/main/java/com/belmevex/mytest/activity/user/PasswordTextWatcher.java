/*
 * After each edit, stores the trimmed new password and sets canSubmit from it alone, overwriting
 * any value set by the other watchers, then refreshes the continue button; "   " trims to empty,
 * so it is false.
 */
package com.belmevex.mytest.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {
    public final ConfirmResetPassActivity activity;
    public PasswordTextWatcher(ConfirmResetPassActivity activity) {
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
        activity.newPassword = activity.edt_password_new.getText().toString().trim();
        activity.canSubmit = !activity.newPassword.isEmpty();
        activity.updateContinueButton();
    }
}
