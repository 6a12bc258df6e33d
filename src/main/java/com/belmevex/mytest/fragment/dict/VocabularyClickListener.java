/*
 * Turns clicks on vocabulary screen views into a press animation that then runs a
 * VocabularyCallback command.
 */
package com.belmevex.mytest.fragment.dict;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

import app.callback2.Command;

public final class VocabularyClickListener implements View.OnClickListener {

    public final DictVocabularyFragment fragment;
    public final int type;

    public VocabularyClickListener(DictVocabularyFragment fragment, int type){
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Command command;
        // Type 0 runs callback 1, which hides a view and moves the host to index 0. Any other type
        // runs callback 6, which falls to the default branch and moves the host to index 1.
        switch (type){
            default:
                command = new VocabularyCallback(fragment, 6);
                AnimationHelper.animateClick(v, command, 0.98f);
                break;
            case 0:
                command = new VocabularyCallback(fragment, 1);
                AnimationHelper.animateClick(v, command, 0.98f);
                break;
        }
    }
}
