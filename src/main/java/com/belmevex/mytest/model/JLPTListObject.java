/*
 * Holds a level number and a count of new items, plus an isLoad flag that starts false and changes
 * only through setLoad.
 */
package com.belmevex.mytest.model;

public class JLPTListObject {
    private int level;
    private int numberNew;
    private boolean isLoad = false;

    public JLPTListObject(int level, int numberNew){
        this.level = level;
        this.numberNew = numberNew;
    }

    public void setLoad(boolean load) {
        isLoad = load;
    }

    public boolean isLoad(){
        return isLoad;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getNumberNew() {
        return numberNew;
    }

    public void setNumberNew(int numberNew) {
        this.numberNew = numberNew;
    }
}
