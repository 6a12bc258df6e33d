package com.belmevex.mytest.fragment.practice;

import android.view.GestureDetector;

/**
 * Simple gesture listener with no specific behavior.
 */
class DefaultGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Every callback keeps the SimpleOnGestureListener defaults and consumes no gesture.
     */
    public DefaultGestureListener() {
    }
}
