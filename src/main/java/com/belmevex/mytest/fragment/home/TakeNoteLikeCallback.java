/*
 * Handles the server's reply to a change in a note's like state. Mode 0 treats a successful reply
 * as an unlike: it finds the note by id in the fragment's list, clears its liked flag, lowers its
 * like count and refreshes that row, and it shows an error toast on failure. Any other mode
 * records the note as liked in preferences on a 200 reply and ignores everything else.
 */
package com.belmevex.mytest.fragment.home;

import android.widget.Toast;

import com.belmevex.mytest.adapter.take_note.NoteAdapter;

import api.callback.ResponseCallback;
import retrofit2.Response;

public final class TakeNoteLikeCallback implements ResponseCallback {
    public final PracticeFragment fragment;
    public final String noteId;
    public final int mode;

    public TakeNoteLikeCallback(PracticeFragment fragment, String noteId, int mode) {
        this.fragment = fragment;
        this.noteId = noteId;
        this.mode = mode;
    }

    @Override
    public void onResponse(Response response) {
        switch (mode) {
            case 0:
                if (response != null) {
                    if (response.code() == 200) {
                        // Needs the note list, the adapter and a non-null body; without them a 200
                        // reply changes nothing.
                        if (fragment.takeNotes != null && response.body() != null) {
                            if (fragment.takeNoteAdapter != null) {
                                for (int i = 0; i < fragment.takeNotes.size(); i++) {
                                    // Stops at the first note with a matching id; for example
                                    // totalLikes 5 becomes 4, and only row i is redrawn.
                                    if (fragment.takeNotes.get(i).getId().equals(noteId)) {
                                        fragment.takeNotes.get(i).setIsLiked(0);
                                        fragment.takeNotes.get(i).setTotalLikes(fragment.takeNotes.get(i).getTotalLikes() - 1);
                                        NoteAdapter adapter = fragment.takeNoteAdapter;
                                        // The adapter's list is pointed back at fragment.takeNotes
                                        // before the notify, so the adapter draws the updated
                                        // object.
                                        adapter.items = fragment.takeNotes;
                                        adapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        // Toasts need the fragment to be attached; a detached fragment drops the
                        // error.
                        if (fragment.getContext() != null)
                            Toast.makeText(fragment.getContext(), "Error " + (response != null ? response.code() : -1), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (fragment.getContext() != null)
                        Toast.makeText(fragment.getContext(), "Error -1", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // A null response maps to -1, which falls into the silent default case.
                switch (response != null ? response.code() : -1) {
                    case 200:
                        fragment.preferences.setNoteLiked(noteId);
                        break;
                    default:
                        break;
                }
                break;
        }
    }
}
