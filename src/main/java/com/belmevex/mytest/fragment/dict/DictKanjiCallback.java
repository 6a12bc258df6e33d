/*
 * Routes several callback interfaces through one object that drives the kanji dictionary screen.
 * The type field picks the behaviour, and each branch casts target to the class that behaviour
 * expects. Stroke paths and per-row HTML results go into the fragment's kanji adapter. Commands
 * become index changes on the host handler. Data arrivals either show a single kanji result or
 * fill the history and trending tag sections. Callers must pair each type with the matching target
 * class, because no branch checks the cast.
 */
package com.belmevex.mytest.fragment.dict;

import android.view.View;

import com.belmevex.mytest.activity.dict.DictActionHandler;
import com.belmevex.mytest.adapter.other.KanjiDSAdapter;
import com.belmevex.mytest.data.dict.MaziiTrend;
import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.utils.other.KanjiHelperThread.KanjiResultListener;
import com.belmevex.mytest.utils.word.SvgFetchThread.SvgCallback;

import java.util.ArrayList;
import java.util.Collections;

import app.callback2.Command;
import app.callback2.DataListener;

public final class DictKanjiCallback implements DataListener, Command, SvgCallback, KanjiResultListener {

    /**
     * Selects the branch: execute handles 1 and 5 and sends every other value to its default
     * branch, and onData handles 0 and sends the rest to its default branch.
     */
    public final int type;
    /**
     * A DictKanjiFragment for most branches, but a DictKanjiFragmentHolder for the default branch
     * of execute.
     */
    public final Object target;

    public DictKanjiCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onResult(String kanji, String svgPaths) {
        DictKanjiFragment fragment = (DictKanjiFragment) target;
        KanjiDSAdapter adapter = fragment.kanjiAdapter;
        // The adapter field can be null, and in that case the stroke result is dropped with no
        // retry.
        if (adapter != null) {
            adapter.updateSvg(kanji, svgPaths);
        }
    }

    @Override
    public void onResult(int position, String imageName, String content) {
        DictKanjiFragment fragment = (DictKanjiFragment) target;
        KanjiDSAdapter adapter = fragment.kanjiAdapter;
        // Nothing is stored unless both strings are present; otherwise the two maps keyed by
        // position are filled and only that row is redrawn.
        if (adapter != null && content != null && imageName != null) {
            adapter.imageNames.put(position, imageName);
            adapter.contentHtml.put(position, content);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    public void execute() {
        DictActionHandler handler;
        // Maps callback types to host indexes: 1 goes to 0, 5 goes to 1, and any other value goes
        // to 2.
        switch (type) {
            default:
                // Only this branch reaches the fragment through the holder's fragment field
                // instead of casting target directly.
                handler = ((DictKanjiFragment.DictKanjiFragmentHolder) target).fragment.hostNavigator;
                if (handler != null) {
                    handler.onIndexChange(2);
                }
                break;
            case 1:
                DictKanjiFragment fragment = (DictKanjiFragment) target;
                fragment.relative_mazii.setVisibility(View.GONE);
                handler = fragment.hostNavigator;
                if (handler != null) {
                    handler.onIndexChange(0);
                }
                break;
            case 5:
                DictKanjiFragment fragment1 = (DictKanjiFragment) target;
                handler = fragment1.hostNavigator;
                if (handler != null) {
                    handler.onIndexChange(1);
                }
                break;
        }
    }

    @Override
    public void onData(Object objData) {
        switch (type) {
            default:
                TheoryKanjiObject kanjiVerbObject = (TheoryKanjiObject) objData;
                DictKanjiFragment dictFragment = (DictKanjiFragment) target;
                // Switches to the first view state, then wraps the single object in a one-element
                // list because showKanjiResults takes a list.
                dictFragment.setViewState(true, false, false);
                ArrayList<TheoryKanjiObject> kanjiList = new ArrayList<>();
                kanjiList.add(kanjiVerbObject);
                dictFragment.showKanjiResults(kanjiList);
                break;
            case 0:
                ArrayList<MaziiTrend> trendingList = (ArrayList<MaziiTrend>) objData;
                DictKanjiFragment fragment = (DictKanjiFragment) target;
                // A null context means the fragment has no host, so the method returns before any
                // view is touched.
                if (fragment.getContext() == null) return;
                fragment.updateHistoryTags();

                if (trendingList != null && !trendingList.isEmpty()) {
                    fragment.linear_title_hot.setVisibility(View.VISIBLE);
                    fragment.tag_layout_hot.setVisibility(View.VISIBLE);

                    ArrayList<String> keywords = new ArrayList<>();
                    // Shuffling the caller's list in place means each load can show a different
                    // subset of trends.
                    Collections.shuffle(trendingList);

                    for (MaziiTrend trend : trendingList) {
                        // The size check runs before each add, so at most 13 keywords are kept:
                        // the 13th add makes the size 13, and the next pass breaks. Null, empty
                        // and repeated contents are skipped.
                        if (keywords.size() > 12) break;
                        if (trend.getContent() != null &&
                                !trend.getContent().isEmpty() &&
                                !keywords.contains(trend.getContent())) {
                            keywords.add(trend.getContent());
                        }
                    }

                    fragment.tag_layout_hot.setTags(keywords);
                    fragment.tag_layout_hot.setOnTagClickListener(new KanjiHotTagListener(fragment));
                } else {
                    fragment.linear_title_hot.setVisibility(View.GONE);
                    fragment.tag_layout_hot.setVisibility(View.GONE);
                }
                // Runs after both the shown and the hidden case, so the third view state is always
                // set last.
                fragment.setViewState(false, false, true);
                break;
        }
    }
}
