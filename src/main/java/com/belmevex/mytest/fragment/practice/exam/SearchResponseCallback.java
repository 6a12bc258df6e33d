/*
 * Response handler for QuickSearchView requests, with searchType deciding how the body is read.
 * Type 0 fills the result list or the no-result state, and other types toast the outcome of a
 * vocabulary request. As a Command it passes the view's current query to its SelectListener.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.belmevex.mytest.R;
import com.belmevex.mytest.adapter.other.SearchResultAdapter;
import com.belmevex.mytest.data.other.SearchJaMazii;
import com.belmevex.mytest.utils.helper.DialogHelper;

import java.util.List;

import api.callback.ResponseCallback;
import app.callback2.Command;
import app.callback2.SelectListener;

import retrofit2.Response;

public final class SearchResponseCallback implements ResponseCallback, Command {
    public final int searchType;
    public final QuickSearchView quickSearchView;

    public SearchResponseCallback(QuickSearchView searchView, int type) {
        this.searchType = type;
        this.quickSearchView = searchView;
    }

    @Override
    public void execute() {
        // The query is read when execute runs, not at construction; nothing happens without a
        // listener.
        SelectListener callback = this.quickSearchView.callback;
        if (callback != null) {
            callback.onSelect(this.quickSearchView.query);
        }
    }

    @Override
    public void onResponse(Response response) {
        switch (this.searchType) {
            case 0:
                this.quickSearchView.loadingBar.setVisibility(View.GONE);
                // Type 0 treats the body as SearchJaMazii; a missing response, body or data list,
                // or an empty list, all lead to the no-result state.
                if (response == null || response.body() == null || ((SearchJaMazii) response.body()).getData() == null || ((SearchJaMazii) response.body()).getData().isEmpty()) {
                    this.quickSearchView.recyclerView.setVisibility(View.GONE);
                    // The no-result state hides the list and icons and reuses titleText for the
                    // message, at size 15 scaled by density.
                    this.quickSearchView.wordLayout.setVisibility(View.VISIBLE);
                    this.quickSearchView.closeIcon.setVisibility(View.GONE);
                    this.quickSearchView.backIcon.setVisibility(View.GONE);
                    this.quickSearchView.titleText.setText(this.quickSearchView.getContext().getString(R.string.no_result));
                    this.quickSearchView.titleText.setTextSize(DialogHelper.scaleByDensity(15f, this.quickSearchView.getContext()));
                } else {
                    Context context = this.quickSearchView.getContext();
                    List<SearchJaMazii.Datum> data = ((SearchJaMazii) response.body()).getData();
                    SearchResultAdapter adapter = new SearchResultAdapter(context, data);
                    // Each non-empty response replaces the adapter with a new one over the new
                    // data.
                    this.quickSearchView.recyclerView.setLayoutManager(new LinearLayoutManager(this.quickSearchView.getContext()));
                    this.quickSearchView.recyclerView.setHasFixedSize(false);
                    this.quickSearchView.recyclerView.setAdapter(adapter);
                }
                break;
            default:
                // Here the body is read as a String, and any body containing "200" counts as
                // success. Otherwise the toast shows the HTTP code, or -1 when there is no
                // response, e.g. "Error -1".
                int code = -1;
                if (response != null && response.body() != null && ((String) response.body()).contains("200")) {
                    Toast.makeText(this.quickSearchView.getContext(), this.quickSearchView.getContext().getString(R.string.msg_add_vocabulary_success), Toast.LENGTH_SHORT).show();
                } else {
                    Context context = this.quickSearchView.getContext();
                    StringBuilder message = new StringBuilder("Error ");
                    if (response != null) {
                        code = response.code();
                    }

                    Toast.makeText(context, message.append(code).toString(), Toast.LENGTH_SHORT).show();
                }
        }
    }
}
