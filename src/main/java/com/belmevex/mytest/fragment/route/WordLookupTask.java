/*
 * Background fallback for a word lookup: searches the local theory database for the word and, on a
 * hit, posts a WordResultUpdateTask to the UI thread to show the result.
 */
package com.belmevex.mytest.fragment.route;

import android.app.Activity;
import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class WordLookupTask implements Runnable {
    public final RoutePracticeFragment fragment;
    public final String word;
    /**
     * Playback time in milliseconds as passed from onSearchResult; it is converted to seconds only
     * in WordResultUpdateTask.
     */
    public final int position;

    public WordLookupTask(RoutePracticeFragment fragment, String word, int position) {
        this.fragment = fragment;
        this.word = word;
        this.position = position;
    }

    @Override
    public final void run() {
        RoutePracticeFragment rf2 = this.fragment;
        // Locking on the fragment makes concurrent lookups create the database helper only once;
        // the search itself runs outside the lock.
        synchronized (rf2) {
            if (rf2.dbHelper == null) {
                rf2.dbHelper = new TheoryDatabase(rf2.getContext(), DialogHelper.getDataZipUrl(rf2.getContext()));
            }
        }
        WordJSONObject wordJSON = rf2.dbHelper.searchWordObject(this.word);
        Activity activity = rf2.getActivity();
        // A miss, or a fragment that no longer has an activity, drops the result without any
        // update.
        if (wordJSON != null && activity != null) {
            activity.runOnUiThread(new WordResultUpdateTask(rf2, this.position, this.word, wordJSON));
        }
    }
}
