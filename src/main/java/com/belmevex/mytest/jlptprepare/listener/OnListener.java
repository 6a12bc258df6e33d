/*
 * Callback reporting a score out of a total, plus a state string with an int time.
 */
package com.belmevex.mytest.jlptprepare.listener;

public interface OnListener {
    void score(int score, int total);
    void state(String state_jlpt, int time);
}
