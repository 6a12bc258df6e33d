/*
 * A Predicate that matches list items whose id equals the stored id. DetailTakeNoteAction uses it
 * to drop the shown note from the other-notes list.
 */
package com.belmevex.mytest.activity.take_note;

import com.belmevex.mytest.data.take_note.ListTakeNote;

import java.util.Objects;
import java.util.function.Predicate;

public final class TakeNoteIdMatcher implements Predicate {
    public final String id;

    public TakeNoteIdMatcher(String id) {
        this.id = id;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object item) {
        String wantedId = this.id;
        ListTakeNote.Datum datum = (ListTakeNote.Datum) item;
        // Items must be ListTakeNote.Datum. Objects.equals lets a null item id match only a null
        // stored id.
        return Objects.equals(datum.getId(), wantedId);
    }
}
