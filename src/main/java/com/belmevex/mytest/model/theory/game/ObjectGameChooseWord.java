/*
 * Wraps one choice in a word-choosing game: an id, two display texts, a clicked flag and a source
 * object, which the constructor also sorts into a typed vocab or kanji reference. Callers can read
 * the raw object through getObject or the typed one through the matching getter; a typed getter
 * returns null when the source was of the other type or of neither.
 */
package com.belmevex.mytest.model.theory.game;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;

public class ObjectGameChooseWord {
    private int myID;
    private String textMain, textSecond;
    /**
     * Public as well as reachable through isClicked and setClicked, so writes from either path
     * change the same value; it starts false.
     */
    public boolean isClicked = false;
    private Object object;
    private TheoryVocabObject theoryVocabObject;
    private TheoryKanjiObject kanjiObject;

    public ObjectGameChooseWord(int myID, String textMain, String textSecond, Object object) {
        this.myID = myID;
        this.textMain = textMain;
        this.textSecond = textSecond;
        this.object = object;

        // The vocab type is tested first, so at most one typed field is set; for example a
        // TheoryKanjiObject sets kanjiObject and leaves theoryVocabObject null, while a null or
        // other object leaves both null.
        if (object != null) {
            if (object instanceof TheoryVocabObject) {
                TheoryVocabObject vocabObject = (TheoryVocabObject) object;
                setTheoryVocabObject(vocabObject);
            } else if (object instanceof TheoryKanjiObject) {
                TheoryKanjiObject kanjiObject = (TheoryKanjiObject) object;
                setKanjiObject(kanjiObject);
            }
        }
    }

    public TheoryKanjiObject getKanjiObject() {
        return kanjiObject;
    }

    public int getMyID() {
        return myID;
    }

    public Object getObject() {
        return object;
    }

    public String getTextMain() {
        return textMain;
    }

    public String getTextSecond() {
        return textSecond;
    }

    public TheoryVocabObject getTheoryVocabObject() {
        return theoryVocabObject;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setKanjiObject(TheoryKanjiObject kanjiObject) {
        this.kanjiObject = kanjiObject;
    }

    public void setMyID(int myID) {
        this.myID = myID;
    }

    /**
     * Replaces only the raw object; the typed references chosen by the constructor stay as they
     * were.
     */
    public void setObject(Object object) {
        this.object = object;
    }

    public void setTextMain(String textMain) {
        this.textMain = textMain;
    }

    public void setTextSecond(String textSecond) {
        this.textSecond = textSecond;
    }

    public void setTheoryVocabObject(TheoryVocabObject theoryVocabObject) {
        this.theoryVocabObject = theoryVocabObject;
    }
}
