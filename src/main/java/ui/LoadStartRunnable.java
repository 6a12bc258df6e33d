package ui;

import app.ui.OverlayHost;

/**
 * Runs the overlay's onLoadStart hook; posted to the overlay's handler.
 */
public final class LoadStartRunnable implements Runnable {
    public final OverlayHost overlay;

    public LoadStartRunnable(OverlayHost overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.onLoadStart();
    }
}
