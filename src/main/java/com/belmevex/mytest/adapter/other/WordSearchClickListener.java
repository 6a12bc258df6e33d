/*
 * Handles taps from the word search list for one word. Action 0 passes the word to the adapter's
 * speaker callback. Any other action saves the word through DialogHelper and opens the dictionary
 * screen.
 */
package com.belmevex.mytest.adapter.other;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class WordSearchClickListener implements View.OnClickListener {
    public final int action;
    public final WordSearchAdapter adapter;
    public final String word;

    public WordSearchClickListener(WordSearchAdapter adapter, String word, int action) {
        this.action = action;
        this.adapter = adapter;
        this.word = word;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        String item = this.word;
        WordSearchAdapter this_adapter = this.adapter;
        switch (action) {
            case 0:
                // A null or empty word does nothing. speakerCallback is called without a null
                // check, so it must be set wherever action 0 is used.
                if (item != null && !item.isEmpty()) {
                    this_adapter.speakerCallback.onSelect(item);
                }
                return;

            default:
                Context context = this_adapter.context;
                Intent intent = new Intent(context, DictActivity.class);
                // The word, which may be null, is written to word_search_dict_activity.json
                // through the adapter's host. Only then does DictActivity start, on tab 0 with
                // IS_SHOW_HEAD false.
                DialogHelper.saveFile(this_adapter.host, item, "word_search_dict_activity.json");
                intent.putExtra("TAB_SELECTED", 0);
                intent.putExtra("IS_SHOW_HEAD", false);
                context.startActivity(intent);
                return;
        }
    }
}
