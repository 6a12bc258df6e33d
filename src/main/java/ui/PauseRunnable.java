package ui;

import app.ui.OverlayHost;

/**
 * Runs the overlay's onPause hook; posted to the overlay's handler.
 */
public final class PauseRunnable implements Runnable {
    public final OverlayHost overlay;

    public PauseRunnable(OverlayHost overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.onPause();
    }
}
