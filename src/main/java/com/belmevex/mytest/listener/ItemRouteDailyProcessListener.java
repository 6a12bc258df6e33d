/*
 * Callback carrying an identity, two titles and a total.
 */
package com.belmevex.mytest.listener;

public interface ItemRouteDailyProcessListener {
    void execute(int identity, String bigTitle, String smallTitle, int total);
}
