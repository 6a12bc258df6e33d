/*
 * Command that deletes one take-note through the owning PracticeFragment's repository, using user
 * field 0 from preferences as the user id. The result goes to a TheoryHighlightListener of kind 1,
 * which receives the same holder and list position.
 */
package com.belmevex.mytest.fragment.home;

import app.callback2.Command;
import com.belmevex.mytest.mvvm.model.SwaggerRepository;

public final class DeleteTakeNoteAction implements Command {
    public final PracticeFragment.PracticeFragmentDeleteHolder holder;
    public final String takeNoteId;
    public final int position;

    public DeleteTakeNoteAction(PracticeFragment.PracticeFragmentDeleteHolder holder, String takeNoteId, int position) {
        this.holder = holder;
        this.takeNoteId = takeNoteId;
        this.position = position;
    }

    @Override
    public final void execute() {
        PracticeFragment f = this.holder.getOwner();
        SwaggerRepository repo = f.repository;
        String userId = f.preferences.getUserField(0);
        repo.deleteTakeNote(takeNoteId, userId, null, new TheoryHighlightListener(holder, position, 1));
    }
}
