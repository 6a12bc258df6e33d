package ui;

import app.ui.OverlayHost;

/**
 * Runs the overlay's onComplete hook; posted to the overlay's handler.
 */
public final class CompleteRunnable implements Runnable {
    public final OverlayHost overlay;

    public CompleteRunnable(OverlayHost overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.onComplete();
    }
}
