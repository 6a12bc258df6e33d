package com.belmevex.mytest.utils.animation;

import android.widget.ViewFlipper;

/**
 * Turns a flashcard over: the ViewFlipper (front child 0, back child 1) rotates edge-on, shows its
 * other side, and rotates back flat.
 */
public final class FlipAnimationUtils {
    public static final long HALF_TURN_MS = 150L;

    private FlipAnimationUtils() {
    }

    public static void flip(ViewFlipper flipper) {
        flipper.animate().rotationY(90f).setDuration(HALF_TURN_MS).withEndAction(() -> {
            flipper.showNext();
            flipper.setRotationY(-90f);
            flipper.animate().rotationY(0f).setDuration(HALF_TURN_MS).start();
        }).start();
    }

    public static void animateFlip(ViewFlipper flipper) {
        flip(flipper);
    }
}
