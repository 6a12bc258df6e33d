/*
 * Turns clicks on kanji screen views into a short press animation that then runs a
 * DictKanjiCallback command on the fragment.
 */
package com.belmevex.mytest.fragment.dict;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class KanjiClickListener implements View.OnClickListener {

    public final DictKanjiFragment fragment;
    public final int type;

    public KanjiClickListener(DictKanjiFragment fragment, int type){
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 runs callback type 1, which hides a view and moves the host to index 0. Any other
        // type runs callback type 5, which moves the host to index 1.
        switch (type){
            default:{
                AnimationHelper.animateClick(v, new DictKanjiCallback(fragment, 5), 0.98f);
                break;
            }
            case 0:{
                AnimationHelper.animateClick(v, new DictKanjiCallback(fragment, 1), 0.98f);
                break;
            }
        }
    }
}
