/*
 * Carries a keyword from a tapped tag to the host that runs the search, and also shows sentence
 * search results. As a command, the type decides which tag listener target is and which host field
 * of that listener's fragment receives the keyword. As a data listener, target must be the
 * sentence fragment. Its results are appended to the fragment's list, and the list view, the
 * not-found text and the blur overlay are updated to match.
 */
package com.belmevex.mytest.fragment.dict;

import android.view.View;

import com.belmevex.mytest.adapter.dict.AdapterSentenceDict;
import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.data.word.ExampleJSONObject;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import java.util.ArrayList;

import app.callback2.Command;
import app.callback2.DataListener;

public final class SentenceSearchCallback implements Command, DataListener {
    /**
     * Ties the type to the target class: 0 goes with the kanji hot tag listener, 1 with kanji
     * history, 3 with sentence hot, 4 with sentence history, 5 with vocabulary hot, and any other
     * value with vocabulary history.
     */
    public final int type;
    /**
     * Never checked before the cast, so a mismatched type and target fail with a
     * ClassCastException.
     */
    public final Object target;
    /**
     * Used both as the value passed to onSelect and in the not-found message.
     */
    public final String keyword;

    public SentenceSearchCallback(int type, Object target, String keyword) {
        this.type = type;
        this.target = target;
        this.keyword = keyword;
    }

    @Override
    public void execute() {
        DictActionHandler host;
        // Each branch resolves a host from the target's fragment and calls onSelect only when that
        // host is non-null.
        switch (type) {
            default:
                host = ((VocabularyHistoryTagListener) target).fragment.hostCallback;
                if (host != null) {
                    host.onSelect(keyword);
                }
                break;
            case 1:
                host = ((KanjiHistoryTagListener) target).fragment.primaryHost;
                if (host != null) {
                    host.onSelect(keyword);
                }
                break;
            case 3:
                host = ((SentenceHotTagListener) target).fragment.activityHost;
                if (host != null) {
                    host.onSelect(keyword);
                }
                break;
            case 4:
                host = ((SentenceHistoryTagListener) target).fragment.activityHost;
                if (host != null) {
                    host.onSelect(keyword);
                }
                break;
            case 5:
                host = ((VocabularyHotTagListener) target).fragment.hostCallback;
                if (host != null) {
                    host.onSelect(keyword);
                }
                break;
            case 0:
                host = ((KanjiHotTagListener) target).fragment.primaryHost;
                if (host != null) {
                    host.onSelect(keyword);
                }
                break;
        }
    }

    @Override
    public void onData(Object o) {
        ExampleJSONObject data = (ExampleJSONObject) o;
        DictSentenceFragment fragment = (DictSentenceFragment) target;

        // The results go down the success path only when the response, its results list and at
        // least one result are present; otherwise the not-found path runs.
        if (data != null
                && data.getResults() != null
                && !data.getResults().isEmpty()) {

            // Results are appended to the fragment's existing list rather than replacing it.
            ArrayList searchList = fragment.sentenceList;
            searchList.addAll(data.getResults());

            // Views are updated only while all three are non-null; otherwise the list grows but
            // nothing is redrawn.
            if (fragment.rv_data != null
                    && fragment.tv_not_data != null
                    && fragment.blurView != null) {

                fragment.setViewState(false, true, false);

                if (searchList.isEmpty()) {
                    fragment.rv_data.setVisibility(View.GONE);
                    fragment.tv_not_data.setVisibility(View.VISIBLE);
                    fragment.tv_not_data.setText(fragment.not_found_result_word + ": " + keyword);
                } else {
                    fragment.rv_data.setVisibility(View.VISIBLE);
                    fragment.tv_not_data.setVisibility(View.GONE);

                    AdapterSentenceDict adapter = fragment.sentenceAdapter;
                    // The adapter is created on first use with the fragment's wrapped context and
                    // then kept on the fragment. Later calls reuse it, point it at the same list,
                    // reattach it if the RecyclerView holds a different one, and refresh it fully.
                    if (adapter == null) {
                        adapter = new AdapterSentenceDict(searchList, (ViewComponentManager.FragmentContextWrapper) fragment.getContext(), fragment.sentenceHelper);
                        fragment.sentenceAdapter = adapter;
                        fragment.rv_data.setAdapter(adapter);
                    } else {
                        adapter.items = searchList;
                        if (fragment.rv_data.getAdapter() != adapter) fragment.rv_data.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }

                    // The blur overlay shows for users without premium and is hidden for those
                    // with it.
                    if (!fragment.preferences.hasPremium()) {
                        fragment.blurView.setVisibility(View.VISIBLE);
                    } else {
                        fragment.blurView.setVisibility(View.GONE);
                    }
                }
            }

        } else {
            // Shows the same not-found message as above, naming the keyword that produced no
            // results.
            fragment.setViewState(false, true, false);
            fragment.rv_data.setVisibility(View.GONE);
            fragment.tv_not_data.setVisibility(View.VISIBLE);
            fragment.tv_not_data.setText(fragment.not_found_result_word + ": " + keyword);
        }

    }
}
