package app.ui;

/**
 * Runs the overlay's onPrepared hook; posted to the overlay's handler.
 */
public final class PlaybackEventRunnable implements Runnable {
    public final OverlayHost overlay;

    public PlaybackEventRunnable(OverlayHost overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        this.overlay.onPrepared();
    }
}
