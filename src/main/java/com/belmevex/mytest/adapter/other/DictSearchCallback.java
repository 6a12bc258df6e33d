/*
 * Callback given to the send dialog that an ExampleKanjiDSAdapter opens. onTextClick saves the
 * clicked text to a file and starts DictActivity on tab 0 with its header hidden. execute clears
 * the adapter's isBusy flag so another dialog can open.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Intent;

import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

import app.callback2.Command;
import app.callback2.TextClickListener;

public final class DictSearchCallback implements TextClickListener, Command {
    public final ExampleKanjiDSAdapter adapter;

    public DictSearchCallback(ExampleKanjiDSAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onTextClick(String text, String s1, String s2, String s3, String s4) {
        // Blank or whitespace-only text, or a null host, does nothing; a null text would throw on
        // trim.
        if (!text.trim().isEmpty() && adapter.host != null) {
            Intent intent = new Intent(adapter.host, DictActivity.class);
            DialogHelper.saveFile(adapter.host, text, "word_search_dict_activity.json");
            intent.putExtra("TAB_SELECTED", 0);
            intent.putExtra("IS_SHOW_HEAD", false);
            adapter.host.startActivity(intent);
        }
    }

    @Override
    public void execute() {
        adapter.isBusy = false;
    }
}
