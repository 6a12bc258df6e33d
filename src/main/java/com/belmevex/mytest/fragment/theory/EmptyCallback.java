/*
 * Implementation of EmptyCallbackBase that adds no behavior of its own.
 */
package com.belmevex.mytest.fragment.theory;

import app.callback2.EmptyCallbackBase;

class EmptyCallback implements EmptyCallbackBase {
    EmptyCallback() {
    }
}
