/*
 * Handles clicks on an example word row: kinds 0 and 1 both speak the word's content through the
 * adapter's tts with its activity. Any other kind hands the clicked view and an
 * AdapterCallbackTask of kind 4 to the click animation helper.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.data.ExampleWord;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ExampleClickListener implements View.OnClickListener {
    public final int kind;
    public final ExampleKanjiDSAdapter adapter;
    public final ExampleWord word;

    public ExampleClickListener(ExampleKanjiDSAdapter adapter, ExampleWord word, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                adapter.tts.speak(adapter.activity, word.getContent());
                break;
            case 1:
                adapter.tts.speak(adapter.activity, word.getContent());
                break;
            default:
                // Kind 4 makes the task's execute take the ExampleKanjiDSAdapter send-dialog
                // branch; 0.96f is the value passed to the animation.
                AnimationHelper.animateClick(v, new AdapterCallbackTask(adapter, word, 4), 0.96f);
        }
    }
}
