/*
 * Shared callback for the Mina screen whose type picks the action in execute: type 1 opens
 * learning progress when the user is logged in and otherwise shows a dialog whose index-1 answer
 * leads to sign-in, and any other type finishes the activity. onSelect, which the adapter uses,
 * shows an unlock dialog for the selected item whatever the type.
 */
package com.belmevex.mytest.activity.theory.mina;

import android.content.Intent;
import android.os.Bundle;

import app.callback2.Command;
import app.callback2.IndexListener;
import app.callback2.SelectListener;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.user.SigninActivity;
import com.belmevex.mytest.mvvm.view.activity.theory_learn_progress.LearningProgressActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

import callbacks.CallbackDispatcher;

public final class MinaTheoryCallback implements SelectListener, Command, IndexListener {
    public final MinaTheoryActivity activity;
    public final int type;

    public MinaTheoryCallback(MinaTheoryActivity activity, int type) {
        super();
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onSelect(String s) {
        int i = MinaTheoryActivity.DEFAULT_VALUE;
        MinaTheoryActivity activity = this.activity;
        String courseName = activity.getString(R.string.set_it_to_learn);
        // The type-20 dispatcher carries the activity and the selected string for the dialog's
        // action.
        CallbackDispatcher dialogAction = new CallbackDispatcher(20, activity, s);
        DialogHelper.showUnlockDialog(activity, s, 0, courseName, dialogAction);
    }

    @Override
    public void execute() {
        MinaTheoryActivity activity = this.activity;
        switch (type) {
            case 1:
                if (!activity.appHelper.isLoggedIn()) {
                    // The nested type-3 callback receives the dialog's choice through onIndex.
                    DialogHelper.showRatingTextDialog(activity, new MinaTheoryCallback(activity, 3));
                    return;
                } else {
                    activity.startActivity(new Intent(activity, LearningProgressActivity.class));
                    return;
                }
            default:
                activity.finish();
        }
    }

    @Override
    public void onIndex(int i) {
        MinaTheoryActivity activity = this.activity;
        // Only index 1 logs a signin_src_view event tagged click_btn_process and opens
        // SigninActivity; other indexes do nothing.
        if (i == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("source", "click_btn_process");
            activity.logFirebaseEvent(bundle, "signin_src_view");
            activity.startActivity(new Intent(activity, SigninActivity.class));
        }
    }
}
