/*
 * Declares a no-argument callback; GestureHandler calls it before each drag translation.
 */
package com.belmevex.mytest.view.photo_view;

public interface OnMatrixChangeListener {
    void onMatrixChanged();
}
