/*
 * Holds one entry of a matching game: an id, left and right display texts, a clicked flag and an
 * origin object given at construction, plus an integer flag set afterwards. Accessors read or
 * replace single fields without checks.
 */
package com.belmevex.mytest.model.theory.game;

public class ObjectGameDefine {
    private int myID;
    /**
     * Not set by the constructor, so it reads 0 until setFlag is called.
     */
    private int flag;
    private String textShowLeft, textShowRight;
    private boolean isClicked;
    private Object objectOrigin;

    /**
     * The clicked state comes from the caller here rather than defaulting to false.
     */
    public ObjectGameDefine(int myID, String textShowLeft, String textShowRight, boolean isClicked, Object objectOrigin) {
        this.myID = myID;
        this.textShowLeft = textShowLeft;
        this.textShowRight = textShowRight;
        this.isClicked = isClicked;
        this.objectOrigin = objectOrigin;
    }

    public int getFlag() {
        return flag;
    }

    public int getMyID() {
        return myID;
    }

    public String getTextShowLeft() {
        return textShowLeft;
    }

    public String getTextShowRight() {
        return textShowRight;
    }

    public boolean isClicked() {
        return isClicked;
    }

    public void setClicked(boolean clicked) {
        isClicked = clicked;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setMyID(int myID) {
        this.myID = myID;
    }

    public void setTextShowLeft(String textShowLeft) {
        this.textShowLeft = textShowLeft;
    }

    public void setTextShowRight(String textShowRight) {
        this.textShowRight = textShowRight;
    }
}
