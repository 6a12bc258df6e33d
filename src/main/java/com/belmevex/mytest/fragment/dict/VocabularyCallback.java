/*
 * Handles the vocabulary dictionary screen's callbacks. It covers word selection, loaded verb
 * tables, navigation commands, trend data for the tag sections, and the server's reply to a
 * submission. Verb results reach the list through tasks posted to the RecyclerView. Trend data
 * rebuilds the history and trending tags before the screen switches to its third view state. The
 * reply handler shows a toast only while the fragment is added.
 */
package com.belmevex.mytest.fragment.dict;

import android.view.View;
import android.widget.Toast;

import app.click.MultiCallback;
import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.ProductUiTask;
import com.belmevex.mytest.data.dict.MaziiTrend;
import com.belmevex.mytest.data.dict.ModelTableViewSearchWord;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.word.VerbTableThread.VerbCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import api.callback.ResponseCallback;
import callback.ItemCallback;
import app.callback2.Command;
import app.callback2.DataListener;
import app.callback2.Holder;

import retrofit2.Response;

public final class VocabularyCallback implements VerbCallback, Command, ResponseCallback, DataListener, ItemCallback, Holder {

    /**
     * In execute, 1 hides a view and moves the host to index 0; any other value moves it to index
     * 1.
     */
    public final int type;
    public final DictVocabularyFragment fragment;

    public VocabularyCallback(DictVocabularyFragment fragment, int type){
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onWordSelected(int mobileID, String title) {
        // A mobileID of -1 shows an error toast; any other value opens an input dialog with a
        // MultiCallback of type 8 that carries the fragment, ID and title.
        if (mobileID == -1)
            Toast.makeText(fragment.getContext(), "Error mobileID ", Toast.LENGTH_SHORT).show();
        else {
            DialogHelper.showInputDialog(fragment.getActivity(), new MultiCallback(fragment, mobileID, title, 8));
        }
    }

    @Override
    public void onVerbsLoaded(Object position, List verbsArray) {
        Integer index = (Integer) position;
        // With non-empty verbs and an existing adapter, a ProductUiTask is posted to apply them to
        // that row.
        if (verbsArray != null && !verbsArray.isEmpty() && fragment.searchAdapter != null) {
            fragment.rv_data.post(new ProductUiTask(fragment, verbsArray, index, 1));
        } else if (fragment.searchAdapter != null && index < fragment.items.size()) {
            fragment.items.get(index).setTypeView(ModelTableViewSearchWord.TypeView.EMPTY);
            fragment.rv_data.post(new VocabularyAdapterRefresh(fragment, index));
        }
    }

    @Override
    public void execute() {
        switch (type){
            default:
                if (fragment.hostNavigator != null) {
                    fragment.hostNavigator.onIndexChange(1);
                }
                break;
            case 1:
                fragment.relative_mazii.setVisibility(View.GONE);
                if (fragment.hostNavigator != null) {
                    fragment.hostNavigator.onIndexChange(0);
                }
                break;
        }
    }

    @Override
    public void onData(Object trendings) {
        ArrayList<MaziiTrend> trendingList = (ArrayList<MaziiTrend>) trendings;
        DictVocabularyFragment fragment = this.fragment;
        // A null context means the fragment has no host, so the method returns before any view is
        // touched.
        if (fragment.getContext() == null) return;

        // Refresh search history
        fragment.loadSearchHistory();

        // Set up hot/trending keywords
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
            fragment.tag_layout_hot.setOnTagClickListener(new VocabularyHotTagListener(fragment));
        } else {
            fragment.linear_title_hot.setVisibility(View.GONE);
            fragment.tag_layout_hot.setVisibility(View.GONE);
        }

        fragment.setViewState(false, false, true);
    }

    @Override
    public void onResponse(Response response) {
        // Returns at once if the fragment is no longer added, so no toast uses a detached context.
        if (!fragment.isAdded()) return;
        // Success means the body, cast to String, contains "200" anywhere. Otherwise the toast
        // shows the HTTP code, or -1 when there is no response.
        if (response != null && response.body() != null && ((String) response.body()).contains("200")) {
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.vocabulary_msg), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(fragment.getContext(), "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
        }
    }
}
