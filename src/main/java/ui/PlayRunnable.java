package ui;

import app.ui.OverlayHost;

/**
 * Runs the overlay's onPlay hook; posted to the overlay's handler.
 */
public final class PlayRunnable implements Runnable {
    public final OverlayHost overlay;

    public PlayRunnable(OverlayHost overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.onPlay();
    }
}
