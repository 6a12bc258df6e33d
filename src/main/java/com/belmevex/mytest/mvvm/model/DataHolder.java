package com.belmevex.mytest.mvvm.model;

import com.belmevex.mytest.model.my_model.online_test_model.Questions;

/**
 * Hands the questions of a finished test from the result screen to the answer screen, which
 * are too large for an Intent extra.
 */
public class DataHolder {
    private static final DataHolder INSTANCE = new DataHolder();
    private Questions objectJLPT;

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public Questions getObjectJLPT() {
        return objectJLPT;
    }

    public void setObjectJLPT(Questions objectJLPT) {
        this.objectJLPT = objectJLPT;
    }
}
