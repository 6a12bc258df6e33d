/*
 * Declares one no-argument onEvent callback that returns nothing.
 */
package com.belmevex.mytest.view.photo_view;

public interface OnEventListener {
    void onEvent();
}
