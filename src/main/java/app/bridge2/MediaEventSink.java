/*
 * Declares two media callbacks: one for readiness and one for playback progress.
 */
package app.bridge2;

public interface MediaEventSink {
    void onReady();
    void onProgress(String mediaUrl, Float currentTime, Float totalDuration);
}
