/*
 * Adapts three callback interfaces onto one owner and casts it differently in each method.
 * onResult expects a BsOverViewExamFragment.ExamPagerAdapter and uses its outer fragment, onSelect
 * expects an OverViewPracticeDialog, and execute expects a BsOverViewExamFragment, so an instance
 * only works for the calls that match its owner.
 */
package com.belmevex.mytest.view.dialog;

import app.callback2.Command;
import app.callback2.ResultListener;
import app.callback2.SelectListener;

public final class OverViewResultAdapter implements ResultListener, Command, SelectListener {
    public final Object owner;
    public OverViewResultAdapter(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int index, String result) {
        BsOverViewExamFragment overView = ((BsOverViewExamFragment.ExamPagerAdapter) owner).outer;
        if (overView.answerCallback != null) {
            // Dismisses before forwarding. When there is no answerCallback, neither step happens.
            overView.dismiss();
            overView.answerCallback.onResult(index, result);
        }
    }

    @Override
    public void onSelect(String regeneration) {
        OverViewPracticeDialog d = (OverViewPracticeDialog) owner;
        if (d.resultListener != null) {
            d.resultListener.onSelect(regeneration);
        }
        d.dismiss();
    }

    @Override
    public void execute() {
        ((BsOverViewExamFragment) owner).dismiss();
    }

}
