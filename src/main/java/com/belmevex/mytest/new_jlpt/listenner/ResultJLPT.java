/*
 * Callback contract that delivers a string result and a string detail for each of three parts.
 */
package com.belmevex.mytest.new_jlpt.listenner;

public interface ResultJLPT {
    void resultPart1(String result);
    void resultPart2(String result);
    void resultPart3(String result);

    void getDetailPart1(String result);
    void getDetailPart2(String result);
    void getDetailPart3(String result);
}
