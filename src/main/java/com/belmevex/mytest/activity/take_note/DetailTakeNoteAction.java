/*
 * Runs note actions for the detail screen, chosen by type. execute deletes the note with the
 * stored id, marks the activity busy, and hands the reply to a type 0 DetailTakeNoteCallback.
 * onResponse type 0 fills the list of other notes, leaving out the note with the stored id. The
 * default branch, type 2, is used after a vote: it clears isBusy and updates the voted note's like
 * state in place.
 */
package com.belmevex.mytest.activity.take_note;

import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.belmevex.mytest.data.take_note.ListTakeNote;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.belmevex.mytest.adapter.take_note.NoteAdapter;

import java.util.ArrayList;
import java.util.List;

import app.callback2.Command;

import api.callback.ResponseCallback;

import retrofit2.Response;

public final class DetailTakeNoteAction implements ResponseCallback, Command {
    public final int type;
    public final DetailTakeNoteActivity activity;
    public final String id;

    public DetailTakeNoteAction(DetailTakeNoteActivity detailTakeNoteActivity, String id, int type) {
        this.type = type;
        this.activity = detailTakeNoteActivity;
        this.id = id;
    }

    @Override // app.callback2.Command
    public final void execute() {
        // isBusy is set before the request. DetailTakeNoteCallback type 0 clears it when the reply
        // arrives, and DetailTakeNoteCallback.onSelect refuses votes in the meantime.
        this.activity.isBusy = true;
        this.activity.repository.deleteTakeNote(this.id, this.activity.appHelper.getUserField(0), null, new DetailTakeNoteCallback(this.activity, 0));
    }

    @Override // api.callback.ResponseCallback
    public final void onResponse(Response response) {
        switch (this.type) {
            case 0:
                DetailTakeNoteActivity detailTakeNoteActivity = this.activity;
                if (response != null) {
                    detailTakeNoteActivity.getClass();
                    // A null response, a null body, or null or empty data all fall through to
                    // hiding the other-notes section.
                    if (response.body() != null && ((ListTakeNote) response.body()).getData() != null) {
                        List responseData = ((ListTakeNote) response.body()).getData();
                        if (responseData != null && !responseData.isEmpty()) {

                            // java.util.function.Predicate is available only from API 24,
                            // Build.VERSION_CODES.N. So on older devices, or with a null id, the
                            // list is kept whole. For example, data [A, B] with id A becomes [B].
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && id != null) {
                                java.util.function.Predicate matcher = new TakeNoteIdMatcher(id);
                                ViewUtils.removeMatching(responseData, matcher);
                            }

                            // Checked again because the removal can empty the list, for example
                            // when the only item is the shown note itself.
                            if (!responseData.isEmpty()) {
                                // The copy is kept in notes and also given to the adapter. Later
                                // like updates therefore edit the same list the adapter shows.
                                ArrayList list = detailTakeNoteActivity.notes = new ArrayList(responseData);
                                NoteAdapter noteAdapter = detailTakeNoteActivity.adapter;
                                // An existing adapter just gets the new list. Otherwise the
                                // section is made visible and an adapter is built and attached
                                // once.
                                if (noteAdapter != null) {
                                    noteAdapter.items = list;
                                    noteAdapter.notifyDataSetChanged();
                                    return;
                                }
                                detailTakeNoteActivity.binding.layoutOtherNotes.setVisibility(View.VISIBLE);
                                detailTakeNoteActivity.binding.rvNote.setVisibility(View.VISIBLE);
                                NoteAdapter noteAdapter2 = new NoteAdapter(detailTakeNoteActivity, detailTakeNoteActivity.notes, detailTakeNoteActivity.appHelper.getUserIdNumber(), detailTakeNoteActivity.actionHandler, detailTakeNoteActivity.itemActionListener);
                                detailTakeNoteActivity.adapter = noteAdapter2;
                                detailTakeNoteActivity.binding.rvNote.setAdapter(noteAdapter2);
                                return;
                            }
                        }
                    }
                }
                // Reached for every empty or failed result, including data that held only this
                // note.
                detailTakeNoteActivity.binding.layoutOtherNotes.setVisibility(View.GONE);
                detailTakeNoteActivity.binding.rvNote.setVisibility(View.GONE);
                return;
            default:
                DetailTakeNoteActivity detailTakeNoteActivity2 = this.activity;
                // Cleared first, so a failed vote also frees the screen for another action.
                detailTakeNoteActivity2.isBusy = false;
                if (response == null || response.code() != 200) {
                    int code = response != null ? response.code() : -1;
                    Toast.makeText(detailTakeNoteActivity2, "Error " + code, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A 200 changes nothing on screen unless notes, the body and the adapter all
                // exist.
                if (detailTakeNoteActivity2.notes == null || response.body() == null || detailTakeNoteActivity2.adapter == null) return;
                // Only the first note whose id equals id is changed: isLiked becomes 0 and
                // totalLikes drops by one, for example 5 to 4. Only that row is redrawn.
                for (int i10 = 0; i10 < detailTakeNoteActivity2.notes.size(); i10++) {
                    if (detailTakeNoteActivity2.notes.get(i10).getId().equals(id)) {
                        detailTakeNoteActivity2.notes.get(i10).setIsLiked(0);
                        detailTakeNoteActivity2.notes.get(i10).setTotalLikes(detailTakeNoteActivity2.notes.get(i10).getTotalLikes() - 1);
                        NoteAdapter noteAdapter3 = detailTakeNoteActivity2.adapter;
                        noteAdapter3.items = detailTakeNoteActivity2.notes;
                        noteAdapter3.notifyItemChanged(i10);
                        return;
                    }
                }
                return;
        }
    }
}
