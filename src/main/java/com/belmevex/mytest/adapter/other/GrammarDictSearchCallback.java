/*
 * Callback given to the send dialog that a GrammarExampleAdapter opens. onTextClick saves
 * non-blank clicked text to a file and starts DictActivity on tab 0 with its header hidden.
 * execute clears the isBusy flag set by AdapterCallbackTask kind 6, so the next tap can open a
 * dialog again.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Intent;

import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;
import app.callback2.TextClickListener;

public final class GrammarDictSearchCallback implements TextClickListener, Command {
    public final GrammarExampleAdapter adapter;

    public GrammarDictSearchCallback(GrammarExampleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextClick(String text, String s1, String s2, String s3, String s4) {
        // Does nothing for blank text or a null activity; a null text would throw on trim.
        if (!text.trim().isEmpty() && adapter.activity != null) {
            Intent intent = new Intent(adapter.activity, DictActivity.class);
            DialogHelper.saveFile(adapter.activity, text, "word_search_dict_activity.json");
            intent.putExtra("TAB_SELECTED", 0);
            intent.putExtra("IS_SHOW_HEAD", false);
            adapter.activity.startActivity(intent);
        }
    }

    @Override
    public void execute() {
        adapter.isBusy = false;
    }
}
