/*
 * Holds a status record of four values: an integer id, percent and level, plus a string key
 * parameter. All are set through the constructor and can then be read or changed field by field,
 * with no range checks on percent or level.
 */
package com.belmevex.mytest.data;

public class IDStatusJSONObject {
    private int id;
    private int percent;
    private int level;
    private String keyParam;

    public IDStatusJSONObject(int id, int percent, int level, String keyParam) {
        this.id = id;
        this.percent = percent;
        this.level = level;
        this.keyParam = keyParam;
    }

    public int getId() {
        return id;
    }

    public String getKeyParam() {
        return keyParam;
    }

    public int getLevel() {
        return level;
    }

    public int getPercent() {
        return percent;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyParam(String keyParam) {
        this.keyParam = keyParam;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }
}
