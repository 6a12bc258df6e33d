package com.belmevex.mytest.activity.theory.new_theory;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<String> so Gson can read my_vocab.json (the saved kanji) for TheoryKanjiActivity.
 */
class TheoryKanjiActivity$2 extends TypeToken<ArrayList<String>> {
    final TheoryKanjiActivity activity;

    public TheoryKanjiActivity$2(TheoryKanjiActivity activity) {
        super();
        this.activity = activity;
    }
}
