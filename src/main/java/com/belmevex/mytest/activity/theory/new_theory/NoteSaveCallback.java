/*
 * Saves a note for one kanji list row. The row at position gets the note in memory and is redrawn.
 * The note is then stored by word in a JSON list on disk. Each call reads, changes and writes back
 * the whole list, so a word that matches case-insensitively is updated in place with the latest
 * time rather than added again.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.word.ObjectNoteWord;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.callback2.PairListener;

class NoteSaveCallback implements PairListener {

    public final TheoryKanjiActivity activity;

    public final int position;

    public NoteSaveCallback(TheoryKanjiActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }


    @Override
    public final void onPair(String note, String word) {
        final TheoryKanjiActivity context = activity;
        // The range check skips only the in-memory update when the list is missing or has shrunk
        // below position; the file save below still runs.
        if (context.adapter != null && context.adapter.items != null && !context.adapter.items.isEmpty() && position < context.adapter.items.size()) {
            final TheoryKanjiObject itemObject = (TheoryKanjiObject) context.adapter.items.get(position);
            itemObject.setNote(note);
            context.adapter.notifyItemChanged(position);
        }
        ArrayList<ObjectNoteWord> objectNoteWords = DialogHelper.loadNoteWords(context);
        boolean isExist = false;
        for(ObjectNoteWord w : objectNoteWords)
            if(w.getWord() != null && !w.getWord().isEmpty() && w.getWord().equalsIgnoreCase(word)) {
                w.setNote(note);
                w.setTime(System.currentTimeMillis());
                isExist = true;
                break;
            }

        if(!isExist) objectNoteWords.add(new ObjectNoteWord(word, note, System.currentTimeMillis()));

        DialogHelper.writeTextFile(context, "fileNoteWord.json", new Gson().toJson(objectNoteWords));
    }
}
