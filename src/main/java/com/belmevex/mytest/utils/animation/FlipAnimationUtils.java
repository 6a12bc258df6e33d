package com.belmevex.mytest.utils.animation;

import android.widget.ViewFlipper;

/**
 * Turns a flash card: the flipper rotates a quarter turn about its vertical axis, shows its next
 * child (the other face), and rotates back.
 */
public final class FlipAnimationUtils {
    private static final long HALF_TURN_MS = 150L;

    private FlipAnimationUtils() {
    }

    public static void flip(ViewFlipper flipper) {
        if (flipper == null) {
            return;
        }
        flipper.animate().cancel();
        flipper.setRotationY(0f);
        flipper.animate().rotationY(90f).setDuration(HALF_TURN_MS).withEndAction(() -> {
            flipper.showNext();
            flipper.setRotationY(-90f);
            flipper.animate().rotationY(0f).setDuration(HALF_TURN_MS).start();
        }).start();
    }

    /** Same turn as flip. */
    public static void animateFlip(ViewFlipper flipper) {
        flip(flipper);
    }
}
