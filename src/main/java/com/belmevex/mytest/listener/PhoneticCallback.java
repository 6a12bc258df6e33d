/*
 * Callback carrying a phonetic string and a position.
 */
package com.belmevex.mytest.listener;

public interface PhoneticCallback
{
    void execute(String phonetic, int position);
}
