/*
 * Delayed step for a choose-alphabet fragment: action 0 or 1 restores the first or second card's
 * background, light drawable when theme is 0 and black otherwise, and any other action calls
 * animateWave.
 */
package com.belmevex.mytest.fragment.beginner.question;

public final class DelayedCardRunnable implements Runnable {
    public final int action;
    public final ListenReadTranscribleChooseAlphabetFragment fragment;


    public DelayedCardRunnable(ListenReadTranscribleChooseAlphabetFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public final void run() {
        switch (action) {
            case 0:
                fragment.card1.setBackground(fragment.theme == 0 ? fragment.bg_button_white_33_light : fragment.bg_button_black);
                break;
            case 1:
                fragment.card2.setBackground(fragment.theme == 0 ? fragment.bg_button_white_33_light : fragment.bg_button_black);
                break;
            default:
                fragment.animateWave();
                break;
        }
    }


}
