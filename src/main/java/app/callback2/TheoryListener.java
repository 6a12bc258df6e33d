/*
 * Callback handed one payment.BoxType value through onTheory, returning nothing.
 */
package app.callback2;

import payment.BoxType;

public interface TheoryListener {
    void onTheory(BoxType theory);
}
