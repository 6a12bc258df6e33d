/*
 * Mutable holder for one practice record: three int fields (level, id, pos), a string key and a
 * question count, all supplied together by the only constructor and then readable or replaceable
 * one at a time.
 */
package com.belmevex.mytest.data.download;

public class PracticeDownloadObject {
    private int level;
    private int id;
    private int pos;
    private String key;
    private int number_ques;

    /**
     * No argument is checked, so a null key or a negative number_ques is stored as given.
     */
    public PracticeDownloadObject(int level, int id, int pos, String key, int number_ques) {
        this.level = level;
        this.id = id;
        this.pos = pos;
        this.key = key;
        this.number_ques = number_ques;
    }

    public int getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public int getLevel() {
        return level;
    }

    public int getNumberQues() {
        return number_ques;
    }

    public int getPos() {
        return pos;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setNumberQues(int number_ques) {
        this.number_ques = number_ques;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
