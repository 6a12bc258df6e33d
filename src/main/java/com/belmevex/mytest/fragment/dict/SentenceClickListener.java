/*
 * Turns clicks on sentence screen views into a press animation that then runs a
 * SentenceFragmentCallback on the fragment.
 */
package com.belmevex.mytest.fragment.dict;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

import app.callback2.Command;

public final class SentenceClickListener implements View.OnClickListener {

    public final DictSentenceFragment fragment;
    public final int type;

    public SentenceClickListener(DictSentenceFragment fragment, int type){
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Command command;
        // Type 0 runs callback 1, which hides a view and moves the host to index 0. Type 1 runs
        // callback 5, which falls to that class's default branch and moves the host to index 1.
        // Any other type runs callback 4, which opens a confirmation dialog.
        switch (type){
            default:
                command = new SentenceFragmentCallback(fragment, 4);
                AnimationHelper.animateClick(v, command, 0.98f);
                break;
            case 0:
                command = new SentenceFragmentCallback(fragment, 1);
                AnimationHelper.animateClick(v, command, 0.98f);
                break;
            case 1:
                command = new SentenceFragmentCallback(fragment, 5);
                AnimationHelper.animateClick(v, command, 0.98f);
                break;
        }
    }
}
