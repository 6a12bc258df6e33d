package com.belmevex.mytest.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.callback2.Command;
import com.belmevex.mytest.R;

/**
 * Runs after the click animation of a contact button. kind 1: BsContactFragment, where the e-mail
 * button answers 1 and the Facebook button 2; kind 2: BsFeedbackFragment, where the e-mail button
 * answers 0 and the Facebook button 1, and the sheet then closes. Other views answer nothing, and
 * so does a sheet without a callback.
 */
public final class FragmentActionCallback implements Command {
    public final Fragment fragment;
    public final View view;
    public final int kind;

    public FragmentActionCallback(Fragment fragment, View view, int kind) {
        this.fragment = fragment;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void execute() {
        int id = view.getId();
        if (kind == 1) {
            BsContactFragment contactFragment = (BsContactFragment) fragment;
            if (contactFragment.callback == null) {
                return;
            }
            if (id == R.id.btn_email) {
                contactFragment.callback.onIndex(1);
            } else if (id == R.id.btn_facebook) {
                contactFragment.callback.onIndex(2);
            }
            return;
        }
        BsFeedbackFragment feedbackFragment = (BsFeedbackFragment) fragment;
        if (feedbackFragment.callback == null) {
            return;
        }
        if (id == R.id.btn_email) {
            feedbackFragment.callback.onIndex(0);
            feedbackFragment.dismiss();
        } else if (id == R.id.btn_facebook) {
            feedbackFragment.callback.onIndex(1);
            feedbackFragment.dismiss();
        }
    }
}
