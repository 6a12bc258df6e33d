/*
 * Handles callbacks from WordReviewFragment: it opens the note dialog for a word, opens the
 * dictionary screen for a selected word, and receives word search results. A result that parses as
 * a WordJSONObject is cached in WordJsonDao under the preferences locale and bound to the card at
 * index. A result that doesn't parse falls back, when downloaded data exists, to a local database
 * lookup through ExampleLoadRunnable on a new thread.
 */
package com.belmevex.mytest.fragment.review;

import android.content.Intent;

import callback.SearchListener;
import app.callback2.SelectListener;
import com.belmevex.mytest.activity.dict.DictActivity;
import com.belmevex.mytest.activity.practice.WordReviewActivity;
import com.belmevex.mytest.data.WordJSONItem;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.WordJsonDao;
import com.belmevex.mytest.fragment.AddNoteDialogFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.SearchHelperThread;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

public final class WordReviewListener implements SearchHelperThread.SearchCallback, SearchListener, SelectListener {
    public final WordReviewFragment fragment;
    public WordReviewListener(WordReviewFragment f) {
        fragment = f;
    }

    @Override
    public void showWordDialog(String word, String type) {
        // The dialog reports through the fragment's noteListener and is shown in the child
        // fragment manager.
        AddNoteDialogFragment tagDialog = AddNoteDialogFragment.newInstance(word, type, fragment.noteListener);
        tagDialog.show(fragment.getChildFragmentManager(), tagDialog.getTag());
    }

    @Override
    public void onSelect(String word) {
        WordReviewFragment fragment = this.fragment;
        // needsReload is set before launching, so further selects do nothing while it stays true.
        if (!fragment.needsReload) {
            fragment.needsReload = true;
            Intent intent = new Intent(fragment.activity, DictActivity.class);
            WordReviewActivity activity = fragment.activity;
            // The word goes to the dictionary screen through word_search_dict_activity.json; the
            // intent only carries tab 0 and the header-hidden flag.
            DialogHelper.saveFile(activity, word, "word_search_dict_activity.json");
            intent.putExtra("TAB_SELECTED", 0);
            intent.putExtra("IS_SHOW_HEAD", false);
            fragment.startActivity(intent);
        }
    }

    @Override
    public void onSearchResult(final int index, String word, String result) {
        WordReviewFragment fragment = this.fragment;
        // A null or empty result, or a fragment with no context, is ignored.
        if (result != null && !result.isEmpty() && fragment.getContext() != null) {
            WordJSONObject wjo;
            try {
                wjo = new Gson().fromJson(result, WordJSONObject.class);
            } catch (JsonSyntaxException e) {
                wjo = null;
            }
            if (wjo != null) {
                var wji = new WordJSONItem(word, result);
                WordJsonDao.saveItem(wji, fragment.preferences.getLocaleCode());
                fragment.bindWordObject(index, word, wjo);
            } else if (DialogHelper.hasDownloadedData(fragment.getContext())) {
                // Type 2 lands in ExampleLoadRunnable's default branch, which searches the
                // fragment's database for word and binds any match at index.
                new Thread(new ExampleLoadRunnable(fragment, word, index, 2)).start();
            }
        }
    }
}
