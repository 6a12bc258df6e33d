/*
 * Once the scratch views are laid out, copies the foreground and background layouts into bitmaps
 * for the scratch card. It then gives the card the target button's bounds in the card's own
 * coordinates and installs a RecapRevealListener with a fresh one-shot flag.
 */
package com.belmevex.mytest.fragment.recap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

class ScratchLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RecapTaskFragment fragment;

    public ScratchLayoutListener(RecapTaskFragment recapTaskFragment) {
        this.fragment = recapTaskFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first makes this run once; otherwise every later layout pass would
        // redraw both bitmaps and replace the reveal listener.
        this.fragment.binding.scratchContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View targetView = this.fragment.binding.foregroundLayout;
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height, so both
        // views must already have a size.
        Bitmap topBitmap = Bitmap.createBitmap(targetView.getWidth(), targetView.getHeight(), Bitmap.Config.ARGB_8888);
        targetView.draw(new Canvas(topBitmap));
        View bottomView = this.fragment.binding.backgroundLayout;
        Bitmap bottomBitmap = Bitmap.createBitmap(bottomView.getWidth(), bottomView.getHeight(), Bitmap.Config.ARGB_8888);
        bottomView.draw(new Canvas(bottomBitmap));
        this.fragment.binding.scratchCard.setForegroundBitmap(topBitmap);
        this.fragment.binding.scratchCard.setBackgroundBitmap(bottomBitmap);
        // Button bounds relative to the scratch card
        int[] btnLoc = new int[2];
        this.fragment.binding.targetButton.getLocationOnScreen(btnLoc);
        int[] stageLoc = new int[2];
        this.fragment.binding.scratchCard.getLocationOnScreen(stageLoc);
        // Subtracting the card's screen position gives bounds relative to the card: a 150 by 60
        // button at (300, 900) over a card at (100, 500) gives Rect(200, 400, 350, 460).
        int rawLeft = btnLoc[0] - stageLoc[0];
        int rawTop = btnLoc[1] - stageLoc[1];
        int rawRight = rawLeft + this.fragment.binding.targetButton.getWidth();
        int rawBottom = rawTop + this.fragment.binding.targetButton.getHeight();
        Rect targetRect = new Rect(rawLeft, rawTop, rawRight, rawBottom);
        this.fragment.binding.scratchCard.setTargetRect(targetRect);
        this.fragment.binding.targetButton.bringToFront();
        this.fragment.binding.targetButton.invalidate();
        final boolean[] hasRevealed = new boolean[]{false};
        this.fragment.binding.scratchCard.setOnRevealListener(new RecapRevealListener(this, hasRevealed));
    }
}
