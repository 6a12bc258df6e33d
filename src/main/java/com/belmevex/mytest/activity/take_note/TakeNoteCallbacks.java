/*
 * A single class serves several callbacks of the list screen, chosen by a mode fixed at
 * construction. In onResponse, mode 0 handles the first page and any other mode appends a later
 * page, which is how mode 4 from the scroll listener is used. In execute, mode 1 reloads the first
 * page, and any other mode opens a choice bottom sheet with a mode 1 instance as its listener.
 * onSelect sends a vote and onActivityResult reloads on request; neither depends on the mode. All
 * paths share the activity's takeNotes, adapter, isLoading and noMoreData.
 */
package com.belmevex.mytest.activity.take_note;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.belmevex.mytest.adapter.take_note.NoteAdapter;
import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.view.dialog.ChoiceBottomSheet;

import java.util.ArrayList;
import java.util.List;

import app.callback2.Command;
import app.callback2.PairIntListener;
import api.callback.ResponseCallback;
import app.callback2.SelectListener;

import retrofit2.Response;

public final class TakeNoteCallbacks implements ResponseCallback, Command, SelectListener, ActivityResultCallback {
    public final ListTakeNoteActivity activity;
    public final int mode;

    public TakeNoteCallbacks(ListTakeNoteActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSelect(String id) {
        int initialState = ListTakeNoteActivity.INITIAL_STATE;
        ListTakeNoteActivity activity = this.activity;
        activity.logFirebaseEvent(null, "takenote_favorite_click");
        // The isLoading guard makes repeated taps send only one vote. While it is set, item taps
        // and paging are blocked as well, and the NoteTagHost callback (code 4) receives the vote
        // result.
        if (!activity.isLoading) {
            activity.isLoading = true;
            activity.repository.voteTakeNote(id, activity.appHelper.getUserField(0), null, new NoteTagHost(4, activity, id));
        }
    }

    @Override
    public final void onResponse(Response response) {
        switch (this.mode) {
            case 0: {
                int initialState = ListTakeNoteActivity.INITIAL_STATE;
                ListTakeNoteActivity activity = this.activity;
                // Three outcomes are possible. Data present shows the list, and a 200 response
                // without data shows the empty view. Anything else, including a null response,
                // shows the error state.
                if (response != null && response.body() != null && ((ListTakeNote) response.body()).getData() != null) {
                    List data = ((ListTakeNote) response.body()).getData();
                    // An empty first page with no adapter yet creates nothing. When an adapter
                    // already exists, its list is replaced, so a reload that returns nothing
                    // clears the list.
                    if (data != null && (!data.isEmpty() || activity.adapter != null)) {
                        // The response list is copied, so appending the footer and later pages
                        // never changes the response itself.
                        ArrayList arrayList = new ArrayList(data);
                        activity.takeNotes = arrayList;
                        NoteAdapter noteAdapter = activity.adapter;
                        if (noteAdapter == null) {
                            int displayMode = activity.appHelper.getFontCurrentScreenQuestion();
                            PairIntListener pairIntListener = activity.itemClickListener;
                            TakeNoteCallbacks takeNoteCallbacks = activity.callbacks;
                            activity.adapter = new NoteAdapter(activity, arrayList, displayMode, takeNoteCallbacks, pairIntListener);
                            activity.binding.gridmain.setAdapter(activity.adapter);
                        } else {
                            noteAdapter.items = arrayList;
                            noteAdapter.notifyDataSetChanged();
                        }
                    }
                    // A full page means more may follow: append a loading footer item
                    if (data != null && data.size() == 10) {
                        // Example: a page of 10 leaves 11 items, the 10 notes plus the footer. A
                        // page of 7 sets noMoreData and shows only the 7 notes.
                        ListTakeNote.Datum datum = new ListTakeNote.Datum();
                        datum.setTypeTest(1);
                        activity.takeNotes.add(datum);
                        NoteAdapter noteAdapter = activity.adapter;
                        ArrayList arrayList = activity.takeNotes;
                        noteAdapter.hasFooter = true;
                        noteAdapter.items = arrayList;
                    } else {
                        // Any page smaller than 10, including an empty one, ends paging.
                        activity.noMoreData = true;
                    }
                    Boolean shown = Boolean.TRUE;
                    Boolean hidden = Boolean.FALSE;
                    activity.updateVisibility(shown, hidden, hidden, false);
                } else if (response != null && response.code() == 200) {
                    Boolean hidden = Boolean.FALSE;
                    activity.updateVisibility(hidden, hidden, hidden, true);
                } else {
                    Boolean hidden = Boolean.FALSE;
                    activity.updateVisibility(hidden, Boolean.TRUE, hidden, false);
                }
                return;
            }
            default: {
                int initialState = ListTakeNoteActivity.INITIAL_STATE;
                ListTakeNoteActivity activity = this.activity;
                List<ListTakeNote.Datum> data;
                // A failed response or one without data leaves data null. The footer is still
                // removed below, and paging ends.
                if (response != null && response.body() != null && ((ListTakeNote) response.body()).getData() != null) {
                    data = ((ListTakeNote) response.body()).getData();
                } else {
                    data = null;
                }
                // Drop the loading footer before appending the next page
                int lastIndex = activity.takeNotes.size() - 1;
                // Treats the last item as the footer added after the previous full page. A next
                // page is only requested while noMoreData is false, which is exactly when that
                // footer was appended.
                if (lastIndex >= 0 && activity.takeNotes.get(lastIndex) != null) {
                    activity.takeNotes.remove(lastIndex);
                    NoteAdapter noteAdapter = activity.adapter;
                    ArrayList arrayList = activity.takeNotes;
                    noteAdapter.hasFooter = false;
                    noteAdapter.items = arrayList;
                    noteAdapter.notifyItemRemoved(lastIndex);
                }
                if (data != null && !data.isEmpty()) {
                    NoteAdapter noteAdapter2 = activity.adapter;
                    // Example: 10 notes remain after the footer is removed, so 10 new notes are
                    // inserted at positions 10 to 19, followed by a footer at 20 if the page was
                    // full.
                    int insertStart = activity.takeNotes.size();
                    activity.takeNotes.addAll(data);
                    noteAdapter2.notifyItemRangeInserted(insertStart, data.size());
                }
                if (data != null && data.size() == 10) {
                    ListTakeNote.Datum datum2 = new ListTakeNote.Datum();
                    datum2.setTypeTest(1);
                    activity.takeNotes.add(datum2);
                    NoteAdapter noteAdapter = activity.adapter;
                    ArrayList arrayList = activity.takeNotes;
                    noteAdapter.hasFooter = true;
                    noteAdapter.items = arrayList;
                } else {
                    activity.noMoreData = true;
                }
                // Cleared last, so the scroll listener can start the next request only after the
                // list and its footer are settled.
                activity.isLoading = false;
                return;
            }
        }
    }

    @Override
    public final void execute() {
        ListTakeNoteActivity activity = this.activity;
        switch (this.mode) {
            case 1: {
                int initialState = ListTakeNoteActivity.INITIAL_STATE;
                activity.loadFirstPage();
                return;
            }
            default: {
                int initialState = ListTakeNoteActivity.INITIAL_STATE;
                // The sheet receives a mode 1 instance as its listener; calling execute on that
                // mode reloads the first page.
                TakeNoteCallbacks takeNoteCallbacks = new TakeNoteCallbacks(activity, 1);
                Bundle bundle = new Bundle();
                ChoiceBottomSheet choiceBottomSheet = new ChoiceBottomSheet();
                choiceBottomSheet.listener = takeNoteCallbacks;
                choiceBottomSheet.setArguments(bundle);
                try {
                    if (!choiceBottomSheet.isAdded()) {
                        choiceBottomSheet.show(activity.getSupportFragmentManager(), choiceBottomSheet.getTag());
                    }
                } catch (IllegalStateException ignored) {
                    // The dialog cannot be shown once the state has been saved
                }
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int initialState = ListTakeNoteActivity.INITIAL_STATE;
        ListTakeNoteActivity activity = this.activity;
        // Only result code 1234 with IS_RELOAD set to true reloads the list. Any other code, or a
        // missing flag, leaves the list as it is.
        if (activityResult.getResultCode() == 1234) {
            Intent intent = activityResult.getData();
            if (intent != null && intent.getBooleanExtra("IS_RELOAD", false)) {
                activity.loadFirstPage();
            }
        }
    }
}
