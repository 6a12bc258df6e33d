/*
 * Recommendation entry holding a time value, a key, a level string, a percent and a tag. Every
 * field is set in the constructor and can be replaced later.
 */
package com.belmevex.mytest.data;

public class ItemRecommendJSONObject {
    private long time;
    private String key;
    private String level;
    private int percent;
    private String tag;

    public ItemRecommendJSONObject(long time, String key, String level, int percent, String tag) {
        this.time = time;
        this.key = key;
        this.level = level;
        this.percent = percent;
        this.tag = tag;
    }

    public String getKey() {
        // The key comes back lower-cased with the default locale, so "ABC" is returned as "abc". A
        // null key stays null, and setKey stores the raw text unchanged.
        String temp = key;
        return temp != null ? temp.toLowerCase() : null;
    }

    public String getLevel() {
        return level;
    }

    public int getPercent() {
        return percent;
    }

    public String getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
