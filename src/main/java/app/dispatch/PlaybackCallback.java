/*
 * Start, stop and release hooks for playback, invoked by ReportTask and CallbackTask through the
 * holder's callbackRef.
 */
package app.dispatch;

public interface PlaybackCallback {
    void onStart();

    void onStop();

    void onRelease();
}
