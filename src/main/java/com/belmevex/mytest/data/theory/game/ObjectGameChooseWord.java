/*
 * Wraps one selectable entry: an id, a main and a second text, a payload of any type and a clicked
 * flag. The constructor checks the payload's runtime type and also stores it in a typed field, so
 * callers can fetch it as TheoryVocabObject or TheoryKanjiObject without casting. Afterwards the
 * raw and typed fields are held separately and changed only through their own setters.
 */
package com.belmevex.mytest.data.theory.game;

import com.belmevex.mytest.data.theory.TheoryKanjiObject;
import com.belmevex.mytest.data.theory.TheoryVocabObject;

public class ObjectGameChooseWord {
    private TheoryKanjiObject kanjiObject;
    private TheoryVocabObject theoryVocabObject;


    private int myID;
    private String textMain;
    private String textSecond;
    private Object object;

    /**
     * Public as well as exposed through isClicked and setClicked, so it can be toggled directly;
     * it starts false.
     */
    public boolean isClicked = false;

    public ObjectGameChooseWord(int myID, String textMain, String textSecond, Object object) {
        this.myID = myID;
        this.textMain = textMain;
        this.textSecond = textSecond;
        this.object = object;

        // A null payload leaves both typed fields null. The vocab check runs first and the
        // branches exclude each other, so at most one typed field is filled, and a payload of any
        // other type is kept only in object.
        if (this.object != null){
            if (this.object instanceof TheoryVocabObject){
                setTheoryVocabObject((TheoryVocabObject) this.object);
            }else
            if (this.object instanceof TheoryKanjiObject){
                setKanjiObject((TheoryKanjiObject) this.object);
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
     * Replaces only the raw payload; kanjiObject and theoryVocabObject keep what the constructor
     * or their own setters put there, so the three can disagree after this call.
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
