/*
 * On dialog dismiss, casts target to the type that mode expects and calls it. Mode 0 expects an
 * ExamNavigator, 1 and 2 a MainActivityCallback, and 3 and 4 a MainActivityCallback2. Any other
 * value passes target and the dialog to f_2.b.
 */
package com.belmevex.mytest.utils.helper;

import android.content.DialogInterface;

import com.belmevex.mytest.activity.MainActivityCallback;
import com.belmevex.mytest.activity.MainActivityCallback2;
import com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    /**
     * If the target's type does not match the mode, dismiss throws ClassCastException.
     */
    public final Object target;
    public final int mode;

    public DismissDispatcher(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0:
                ((ExamNavigator) target).execute();
                return;
            case 1:
                ((MainActivityCallback) target).execute();
                // Only mode 1 resets DialogHelper.remainingSeconds to 0, and only after the
                // callback has run.
                DialogHelper.remainingSeconds = 0;
                return;
            case 2:
                ((MainActivityCallback) target).execute();
                return;
            case 3:
                ((MainActivityCallback2) target).execute();
                return;
            case 4:
                ((MainActivityCallback2) target).execute();
                return;
            default:
                // The dialog being dismissed is passed along only in this branch.
                com.vungle.ads.internal.presenter.f_2.b((com.vungle.ads.internal.presenter.f_2) target, dialog);
        }
    }
}
