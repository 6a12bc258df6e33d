/*
 * Acts as the callback for WordSearchFragment. Verb results from VerbTableThread are stored in the
 * adapter's verbTables under the row position passed as the key, and that row is redrawn.
 * Selecting a word saves it to a file and opens DictActivity on its first tab.
 */
package com.belmevex.mytest.fragment.detail_word;

import android.content.Intent;

import app.callback2.Holder;
import app.callback2.SelectListener;

import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.VerbTableThread;

import java.util.List;

public final class WordSearchCallback implements SelectListener, Holder, VerbTableThread.VerbCallback {
    public final WordSearchFragment fragment;

    public WordSearchCallback(WordSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVerbsLoaded(Object key, List verbResults) {
        // The key must be an Integer row position; any other type throws ClassCastException here.
        Integer ord = (Integer) key;
        WordSearchFragment fragment = this.fragment;
        // A null or empty result list leaves the row's stored table and display unchanged.
        if (verbResults != null && !verbResults.isEmpty()) {
            fragment.adapter.verbTables.put(ord.intValue(), verbResults);
            fragment.adapter.notifyItemChanged(ord.intValue());
        }
    }

    @Override
    public void onSelect(String word) {
        WordSearchFragment fg = this.fragment;
        // A selection made while the fragment has no activity is ignored.
        if (fg.getActivity() != null) {
            Intent intent = new Intent(fg.getActivity(), DictActivity.class);
            // The word reaches DictActivity through this saved file, not through the intent. The
            // intent itself carries only the tab index and the header flag.
            DialogHelper.saveFile(fg.getActivity(), word, "word_search_dict_activity.json");
            intent.putExtra("TAB_SELECTED", 0);
            intent.putExtra("IS_SHOW_HEAD", false);
            fg.startActivity(intent);
        }
    }
}
