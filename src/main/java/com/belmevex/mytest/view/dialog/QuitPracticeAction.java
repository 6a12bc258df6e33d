/*
 * Runs the two outcomes of the quit-practice sheet. Both outcomes depend on cancelCallback being
 * set, so when it is null every action code does nothing.
 */
package com.belmevex.mytest.view.dialog;

import app.callback2.Command;

public final class QuitPracticeAction implements Command {
    public final int action;
    public final com.belmevex.mytest.view.dialog.BottomSheetQuitPractice practice;
    public QuitPracticeAction(BottomSheetQuitPractice practice,int action) {
        this.action = action;
        this.practice = practice;
    }

    @Override
    public final void execute() {
        switch (action) {
            case 0:
                com.belmevex.mytest.view.dialog.BottomSheetQuitPractice practice = this.practice;
                // Code 0 only dismisses and never runs the callback.
                if (practice.cancelCallback != null)
                    practice.dismissAllowingStateLoss();
                return;
            default:
                practice = this.practice;
                if (practice.cancelCallback != null) {
                    // Any other code asks for the dismissal first and then runs the callback.
                    practice.dismissAllowingStateLoss();
                    practice.cancelCallback.execute();
                }
        }
    }
}
