package com.belmevex.mytest.data.word;

/**
 * The reader's note on a word and when it was last written (ms since the epoch). The list of them
 * is kept as JSON in fileNoteWord.json.
 */
public class ObjectNoteWord {
    private String word;
    private String note;
    private long time;

    public ObjectNoteWord(String word, String note, long time) {
        this.word = word;
        this.note = note;
        this.time = time;
    }

    public String getWord() {
        return word;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
