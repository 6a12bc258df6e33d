/*
 * Holds one test result row: its id, English name, level, type, passed and point values, a saved
 * state string and a time, plus an in-memory showAdmod flag. JlptDB_Table reads and writes the
 * public fields directly, while other code can use the getters and setters.
 */
package com.belmevex.mytest.model.my_model.model;

public class JlptDB{
    public String id;

    public String name_en;
    /**
     * passed, point and time start at -1, but a row loaded through JlptDB_Table.loadFromCursor
     * gets 0 instead when its column is absent or NULL.
     */
    public int passed = -1;
    public int point = -1;
    public String level;
    public String save_state;
    public double time = -1;
    public String type;
    /**
     * JlptDB_Table has no column for this flag, so it is never stored and a loaded object has it
     * false.
     */
    public boolean showAdmod = false;

    /**
     * Leaves save_state and type null and time at -1.
     */
    public JlptDB(String _id, String name_en, int passed, int point, String level){
        this.id = _id;
        this.name_en = name_en;
        this.passed = passed;
        this.point = point;
        this.level = level;
    }

    public JlptDB() {
    }

    public String getId() {
        return id;
    }

    public String getNameEn() {
        return name_en;
    }

    public int getPassed() {
        return passed;
    }

    public int getPoint() {
        return point;
    }

    public String getLevel() {
        return level;
    }

    public String getSave_state() {
        return save_state;
    }

    public double getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setId(String _id) {
        this.id = _id;
    }

    public void setNameEn(String name_en) {
        this.name_en = name_en;
    }

    public void setPassed(int passed) {
        this.passed = passed;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setSave_state(String save_state) {
        this.save_state = save_state;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getShowAdmod() {
        return showAdmod;
    }

    public void setShowAdmod(boolean showAdmod) {
        this.showAdmod = showAdmod;
    }
}
