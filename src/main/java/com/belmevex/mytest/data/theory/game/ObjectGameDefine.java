/*
 * Holds one entry with an id, a left and a right display text, a clicked flag, an origin object
 * and an integer flag, each read and written through plain accessors.
 */
package com.belmevex.mytest.data.theory.game;

public class ObjectGameDefine {
    private int myID;
    private String textShowLeft;
    private String textShowRight;
    private Object objectOrigin;
    /**
     * Not set by the constructor, so it stays 0 until setFlag is called.
     */
    private int flag;

    private boolean isClicked;

    /**
     * Takes isClicked before objectOrigin, so the argument order differs from the field order, and
     * flag is not among the arguments.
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
