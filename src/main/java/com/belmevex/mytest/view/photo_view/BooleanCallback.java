/*
 * Declares a callback whose check method answers with a boolean.
 */
package com.belmevex.mytest.view.photo_view;

public interface BooleanCallback {
    boolean check();
}
