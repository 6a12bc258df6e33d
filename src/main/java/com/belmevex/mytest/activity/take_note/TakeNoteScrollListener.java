/*
 * Loads the next page of notes whenever its PaginationScrollListener base asks for more. The base
 * is told to stop by the activity's noMoreData flag and to wait by its isLoading flag. The request
 * uses the same sort body and filters as ListTakeNoteActivity.loadFirstPage, and a mode 4
 * TakeNoteCallbacks appends the result and clears isLoading.
 */
package com.belmevex.mytest.activity.take_note;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import pagination.PaginationScrollListener;

class TakeNoteScrollListener extends PaginationScrollListener {
    public final ListTakeNoteActivity activity;

    public TakeNoteScrollListener(ListTakeNoteActivity listTakeNoteActivity, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.activity = listTakeNoteActivity;
    }

    @Override
    public final boolean isLastPage() {
        return this.activity.noMoreData;
    }

    @Override
    public final boolean isLoading() {
        return this.activity.isLoading;
    }

    @Override
    public final void loadMoreItems() {
        ListTakeNoteActivity activity = this.activity;
        // Set before the request, so isLoading() reports true and a further scroll event cannot
        // start a second request.
        activity.isLoading = true;
        HashMap sortParams = new HashMap();
        sortParams.put("sort", activity.appHelper.getFilterTakeNoteTime("v1") == -1 ? "DESC" : "ASC");
        sortParams.put("order", activity.appHelper.getFilterTakeNoteTime("v3") == -1 ? "created_at" : "total_likes");
        ArrayList arrayList = new ArrayList();
        arrayList.add(sortParams);
        HashMap<String, Object> body = new HashMap<>();
        body.put("sorts", arrayList);
        int typeValue = activity.appHelper.getFilterTakeNoteTime("v2");
        String type = typeValue == -1 ? null : String.valueOf(typeValue);
        int sortMode = activity.sortMode;
        boolean firstTab = sortMode == 0;
        String token = activity.appHelper.getUserField(0);
        String language = activity.appHelper.getLocaleCode();
        // Example: after page 1, currentPage becomes 2 and page 2 is requested.
        int nextPage = activity.currentPage + 1;
        activity.currentPage = nextPage;
        // The page size of 10 matches the full-page check in TakeNoteCallbacks that decides
        // whether a footer is added and paging continues.
        activity.repository.getListTakeNote(firstTab, type, token, body, language, nextPage, 10, activity.questionId, null, new TakeNoteCallbacks(activity, 4));
    }
}
