/*
 * Callbacks for the two ways a tutorial ends, chosen by the dismissing flag of the exit listener.
 */
package com.belmevex.mytest.view.tutorial_view;

public interface TutorialDismissListener {

    void onClose();

    void onDismiss();
}
