/*
 * Dispatches a dialog button click on an integer action code. The target is stored as a plain
 * Object and cast, per case, to the callback type that case needs. Cases 0 and 1 run the callback
 * and then dismiss. Cases 5 to 8 dismiss and then run. Every other code wraps the target and
 * dialog in a command and plays it through AnimationHelper.animateClick.
 */
package com.belmevex.mytest.utils.helper;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.callback2.Command;

import com.belmevex.mytest.activity.MainActivityCallback;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.practice.PracticeResultCallback;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;    
    /**
     * The caller must pair the action code with a target of the matching type. Otherwise the cast
     * in onClick throws ClassCastException at click time.
     */
    public final Object target;

    /**
     * Both constructors fill the same three fields and differ only in argument order and the
     * declared type of the target.
     */
    public DialogClickListener(AlertDialog dialog, Command command, int action) {
        this.action = action;
        this.dialog = dialog;
        this.target = command;
    }

    public DialogClickListener(
            Object target,
            AlertDialog dialog,
            int action) {
        this.action = action;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // The callback runs before dismiss here. If execute throws, the dialog stays on
            // screen.
            case 0:
                ((MainActivityCallback) target).execute();
                dialog.dismiss();
                break;
            case 1:
                ((PracticeResultCallback) target).execute();
                dialog.dismiss();
                break;
            // Case 2, cases 9 to 11 and default differ only in the code given to
            // SyncCallbackHelper: 2 maps to 7, 9 to 2, 10 to 5, 11 to 4, and any other unmatched
            // action to 3.
            case 2:
                AnimationHelper.animateClick(v, new SyncCallbackHelper(7, target, dialog), 0.96f);
                break;
            case 3:
                AnimationHelper.animateClick(v, new FeedbackFormResponseHandler(
                        (Activity) target, dialog, 2), 0.98f);
                break;
            case 4:
                // Case 4 also passes the clicked view itself to ColorPickHandler.
                AnimationHelper.animateClick(v, new ColorPickHandler(
                        v, (MainActivityCallback) target, dialog, 3), 0.98f);
                break;
            // Cases 5 to 8 behave identically: the dialog is dismissed before the callback runs.
            case 5:
                dialog.dismiss();
                ((MainActivityCallback2) target).execute();
                break;
            case 6:
                dialog.dismiss();
                ((MainActivityCallback2) target).execute();
                break;
            case 7:
                dialog.dismiss();
                ((MainActivityCallback2) target).execute();
                break;
            case 8:
                dialog.dismiss();
                ((MainActivityCallback2) target).execute();
                break;
            case 9:
                AnimationHelper.animateClick(v, new SyncCallbackHelper(2, target, dialog), 0.96f);
                break;
            case 10:
                AnimationHelper.animateClick(v, new SyncCallbackHelper(5, target, dialog), 0.96f);
                break;
            case 11:
                AnimationHelper.animateClick(v, new SyncCallbackHelper(4, target, dialog), 0.96f);
                break;
            default:
                AnimationHelper.animateClick(v, new SyncCallbackHelper(3, target, dialog), 0.96f);
                break;
        }
    }
}
