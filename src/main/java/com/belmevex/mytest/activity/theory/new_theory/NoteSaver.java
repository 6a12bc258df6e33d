/*
 * Saves a note typed for a word. It first updates the adapter row at the fixed position given to
 * the constructor, so the list redraws with the new note. It then merges the note into the stored
 * note list and writes the whole list back as JSON. A saved entry with the same word is updated in
 * place with a fresh timestamp; if there is none, a new entry is appended.
 */
package com.belmevex.mytest.activity.theory.new_theory;

import com.belmevex.mytest.data.word.ObjectNoteWord;
import com.belmevex.mytest.data.theory.TheoryVocabObject;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

import app.callback2.PairListener;

class NoteSaver implements PairListener {
    public final TheoryVocabActivity activity;
    public final int position;

    public NoteSaver(TheoryVocabActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onPair(String note, String word) {
        if (activity.adapter != null && activity.adapter.items != null && !activity.adapter.items.isEmpty()) {
            if (position < activity.adapter.items.size()) {
                activity.adapter.items.get(position).setNote(note);
                activity.adapter.notifyItemChanged(position);
            }
        }

        // Load the saved word notes
        ArrayList<ObjectNoteWord> objectNoteWordList = DialogHelper.loadNoteWords(activity);
        boolean isNoteExisted = false;
        for (ObjectNoteWord i : objectNoteWordList) {
            if (i.getWord() == null || i.getWord().isEmpty())
                continue;

            // Matching ignores case, so "Apple" and "apple" share one entry. The break stops at
            // the first match, so any later duplicate keeps its old note.
            if (!i.getWord().equalsIgnoreCase(word))
                continue;

            i.setNote(note);
            i.setTime(System.currentTimeMillis());
            isNoteExisted = true;
            break;
        }

        if (!isNoteExisted) {
            objectNoteWordList.add(new ObjectNoteWord(word, note, System.currentTimeMillis()));
        }

        // Write & add back to "fileNoteWord.json"
        DialogHelper.writeTextFile(activity, "fileNoteWord.json", new Gson().toJson(objectNoteWordList));
    }
}
