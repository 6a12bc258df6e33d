/*
 * Filters the audio dialog's list as the user types. After each edit, an empty query restores the
 * document's full audio list. Any other query builds a new list of the audios whose name contains
 * it, ignoring case. Only afterTextChanged does any work.
 */
package com.belmevex.mytest.mvvm.view.activity.document;

import android.text.Editable;
import android.text.TextWatcher;

import com.belmevex.mytest.adapter.document.AudioAdapter;
import com.belmevex.mytest.mvvm.model.Audio;

import java.util.ArrayList;

class DocumentSearchWatcher implements TextWatcher {

    public final DocumentContentActivity activity;

    public DocumentSearchWatcher(DocumentContentActivity host) {
        this.activity = host;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String query = s.toString();
        AudioAdapter adapter = this.activity.audioAdapter;
        // Without a document or an audio list, the adapter keeps whatever items it already has.
        if (this.activity.document != null && this.activity.document.getAudios() != null) {
            if (query.isEmpty()) {
                adapter.items = this.activity.document.getAudios();
                adapter.notifyDataSetChanged();
            } else {
                ArrayList<Audio> items = new ArrayList<>();

                for (Audio item : this.activity.document.getAudios()) {
                    // Both sides are lowercased with the default locale, so "Intro" matches the
                    // query "TRO". Matches keep the order of the document list.
                    if (item.getName().toLowerCase().contains(query.toLowerCase())) {
                        items.add(item);
                    }
                }

                adapter.items = items;
                adapter.notifyDataSetChanged();
            }
        }
    }
}
