/*
 * Turns a voice search selection into a closed sheet and a delayed ResultRunnable of type 1,
 * posted on the main looper after 200 ms. Null or empty text is ignored, and the sheet then stays
 * open. execute only dismisses, which lets the close button use this class as its command.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Handler;
import android.os.Looper;

import app.callback2.Command;
import app.callback2.SelectListener;

public final class VoiceSearchResultHandler implements SelectListener, Command {
    public final BsVoiceSearchFragment fragment;
    public VoiceSearchResultHandler(BsVoiceSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String text) {
        if (text != null && !text.isEmpty()) {
            fragment.dismiss();
            // Deliver the result once the sheet has closed
            new Handler(Looper.getMainLooper()).postDelayed(new ResultRunnable(1, fragment, text), 200L);
        }
    }

    @Override
    public void execute() {
        fragment.dismiss();
    }
}
