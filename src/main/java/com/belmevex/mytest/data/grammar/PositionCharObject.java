/*
 * Holder for a char, the char before it, and an int position.
 */
package com.belmevex.mytest.data.grammar;

public class PositionCharObject {
    private char ch;
    private char chPre;
    private int pos;

    /**
     * Argument order is (ch, pos, chPre), not field order; swapping the two char arguments
     * compiles without complaint.
     */
    public PositionCharObject(char ch, int pos, char chPre) {
        this.ch = ch;
        this.pos = pos;
        this.chPre = chPre;
    }

    public char getCharact() {
        return ch;
    }

    public char getCharactPre() {
        return chPre;
    }

    public int getPos() {
        return pos;
    }

    public void setCharact(char ch) {
        this.ch = ch;
    }

    public void setCharactPre(char chPre) {
        this.chPre = chPre;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
