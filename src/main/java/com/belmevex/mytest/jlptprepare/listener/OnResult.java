/*
 * Callback with a single no-argument hook for showing the answer.
 */
package com.belmevex.mytest.jlptprepare.listener;

public interface OnResult {
    void showAnswer();
}
