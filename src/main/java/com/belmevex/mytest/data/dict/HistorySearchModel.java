package com.belmevex.mytest.data.dict;

/**
 * One dictionary search in the history: the word, the dictionary tab it was searched on and when
 * (ms since the epoch). The list is kept as JSON under list_history_dict.
 */
public class HistorySearchModel {
    private int type;
    private String word;
    private long time;

    public HistorySearchModel(int type, String word, long time) {
        this.type = type;
        this.word = word;
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public String getWord() {
        return word;
    }

    public long getTime() {
        return time;
    }
}
