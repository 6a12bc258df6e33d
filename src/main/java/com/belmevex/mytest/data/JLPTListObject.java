/*
 * Tracks a level number with its numberNew count and an isLoad flag. The constructor always clears
 * isLoad, so a new instance reads as not loaded until setLoad(true) is called.
 */
package com.belmevex.mytest.data;

public class JLPTListObject {
    private int level;
    private int numberNew;
    private boolean isLoad;

    public JLPTListObject(int level, int numberNew) {
        this.isLoad = false;
        this.level = level;
        this.numberNew = numberNew;
    }

    public int getLevel() {
        return level;
    }

    public int getNumberNew() {
        return numberNew;
    }

    public boolean isLoad() {
        return isLoad;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public void setNumberNew(int numberNew) {
        this.numberNew = numberNew;
    }
}
