/*
 * Callback interface whose single method reports a detected double click.
 */
package com.belmevex.mytest.utils.doubleclick;

public interface DoubleClickCallback {

    void onDoubleClick();

}
