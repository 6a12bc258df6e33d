/*
 * Row model for the jlpt_test table. JlptDB_Table reads and writes these package-private fields
 * directly when it binds statements and loads cursors, so renaming a field breaks that adapter.
 * showAdmod is public and is not one of the stored columns, so it is never saved or loaded.
 */
package com.belmevex.mytest.data.my_model.model;

public class JlptDB {
    String id;
    int passed;
    int point;
    String save_state;
    double time;
    String name_en;
    String type;
    String level;
    public boolean showAdmod;

    /**
     * JlptDB_Table.newInstance uses this constructor before loadFromCursor. Loading replaces these
     * -1 markers, and a missing or NULL column loads as 0, not -1.
     */
    public JlptDB(){
        passed = -1;
        point = -1;
        time = -1;
        showAdmod = false;
    }

    /**
     * Leaves save_state and type null and time at -1; the caller supplies only id, name, passed,
     * point and level.
     */
    public JlptDB(String id, String name_en, int passed, int point, String level) {
        time = -1;
        showAdmod = false;
        this.id = id;
        this.name_en = name_en;
        this.passed = passed;
        this.point = point;
        this.level = level;
    }

    public String getId() {
        return id;
    }

    public String getLevel() {
        return level;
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

    public String getSave_state() {
        return save_state;
    }

    public boolean getShowAdmod() {
        return showAdmod;
    }

    public double getTime() {
        return time;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLevel(String level) {
        this.level = level;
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

    public void setSave_state(String save_state) {
        this.save_state = save_state;
    }

    public void setShowAdmod(boolean showAdmod) {
        this.showAdmod = showAdmod;
    }

    public void setTime(double time) {
        this.time = time;
    }

    public void setType(String type) {
        this.type = type;
    }
}
