package ui;

import app.ui.OverlayHost;

/**
 * Runs the overlay's onBufferingStart hook; posted to the overlay's handler.
 */
public final class BufferingStartRunnable implements Runnable {
    public final OverlayHost overlay;

    public BufferingStartRunnable(OverlayHost overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.onBufferingStart();
    }
}
