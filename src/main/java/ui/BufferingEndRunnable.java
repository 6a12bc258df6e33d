package ui;

import app.ui.OverlayHost;

/**
 * Runs the overlay's onBufferingEnd hook; posted to the overlay's handler.
 */
public final class BufferingEndRunnable implements Runnable {
    public final OverlayHost overlay;

    public BufferingEndRunnable(OverlayHost overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.onBufferingEnd();
    }
}
