/*
 * Serves as both the command and the trend-data listener for the sentence dictionary screen.
 * Commands either move the history host to an index, switch the view state or open a confirmation
 * dialog, depending on the type. Trend data refreshes the history tags and fills the trending tag
 * row before the screen switches to its third view state.
 */
package com.belmevex.mytest.fragment.dict;

import android.view.View;

import com.belmevex.mytest.data.dict.MaziiTrend;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.ArrayList;
import java.util.Collections;

import app.callback2.Command;
import app.callback2.DataListener;

public final class SentenceFragmentCallback implements DataListener, Command {
    public final DictSentenceFragment fragment;
    /**
     * Chooses the execute branch: 1 to 4 are handled, and any other value moves the host to index
     * 1.
     */
    public final int type;

    public SentenceFragmentCallback(DictSentenceFragment fragment, int index) {
        this.type = index;
        this.fragment = fragment;
    }

    @Override
    public void execute() {
        switch (type) {
            default:
                // Every host call is null-checked, so a missing host silently turns navigation
                // into a no-op.
                if (fragment.historyHost != null) {
                    fragment.historyHost.onIndexChange(1);
                }
                break;
            case 1:
                fragment.relative_mazii.setVisibility(View.GONE);
                if (fragment.historyHost != null) {
                    fragment.historyHost.onIndexChange(0);
                }
                break;
            case 2:
                if (fragment.historyHost != null) {
                    fragment.historyHost.onIndexChange(2);
                }
                break;
            case 3:
                fragment.setViewState(true, false, false);
                break;
            case 4:
                if (fragment.getActivity() != null) {
                    // Passes a type-2 callback, whose execute moves the host to index 2. Without
                    // an activity, no dialog is shown.
                    DialogHelper.showConfirmDialogFragment(fragment.getActivity(), new SentenceFragmentCallback(fragment, 2));
                }
                break;
        }
    }

    @Override
    public void onData(Object trendings) {
        ArrayList<MaziiTrend> trendingList = (ArrayList<MaziiTrend>) trendings;
        DictSentenceFragment fragment = this.fragment;
        // A null context means the fragment has no host, so the method returns before any view is
        // touched.
        if (fragment.getContext() == null) return;

        // Update history tags
        fragment.updateHistoryTags();

        // Handle hot/trending keywords
        if (trendingList != null && !trendingList.isEmpty()) {
            fragment.linear_title_hot.setVisibility(View.VISIBLE);
            fragment.tag_layout_hot.setVisibility(View.VISIBLE);

            ArrayList<String> keywords = new ArrayList<>();
            // Shuffling the caller's list in place lets each load show a different subset of
            // trends.
            Collections.shuffle(trendingList);

            for (MaziiTrend trend : trendingList) {
                // The size check comes before each add, so at most 13 keywords are kept: the 13th
                // add makes the size 13, and the next pass breaks. Null, empty and repeated
                // contents are skipped.
                if (keywords.size() > 12) break;
                if (trend.getContent() != null &&
                        !trend.getContent().isEmpty() &&
                        !keywords.contains(trend.getContent())) {
                    keywords.add(trend.getContent());
                }
            }

            fragment.tag_layout_hot.setTags(keywords);
            // A new listener is attached on each load, replacing any earlier one.
            fragment.tag_layout_hot.setOnTagClickListener(new SentenceHotTagListener(fragment));
        } else {
            fragment.linear_title_hot.setVisibility(View.GONE);
            fragment.tag_layout_hot.setVisibility(View.GONE);
        }

        fragment.setViewState(false, false, true);
    }
}
