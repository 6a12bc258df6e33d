/*
 * On each click, creates a new BsLogin sheet and shows it through the activity's support fragment
 * manager. Its activityListener is an ActivityCallbackHandler built from the activity and the
 * dialog this listener holds.
 */
package com.belmevex.mytest.activity;

import android.view.View;

import com.belmevex.mytest.view.dialog.BsLogin;

public final class LoginClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public LoginClickListener(MainActivity activity, androidx.appcompat.app.AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int unsetTab = MainActivity.UNSET_TAB;

        MainActivity mainActivity = this.activity;

        ActivityCallbackHandler activityCallbackHandler = new ActivityCallbackHandler(mainActivity, dialog);

        BsLogin login = new BsLogin();
        login.activityListener = activityCallbackHandler;

        if (login.isAdded()) {
            return;
        }
        login.show(mainActivity.getSupportFragmentManager(), login.getTag());
    }
}
