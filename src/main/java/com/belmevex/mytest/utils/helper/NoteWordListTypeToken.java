package com.belmevex.mytest.utils.helper;

import com.belmevex.mytest.data.word.ObjectNoteWord;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of ObjectNoteWord so Gson builds those objects instead of maps.
 */
class NoteWordListTypeToken extends TypeToken<ArrayList<ObjectNoteWord>> {
    public NoteWordListTypeToken() {}
}
