/*
 * Declares session callbacks for start, error, time and progress updates, completion, pause and
 * resume.
 */
package app.bridge2;

public interface SessionCallbacks {
    void onSessionStart();
    void onError(String message);
    void onTimeUpdate(long t);
    void onProgress(long t);
    void onComplete();
    void onPause();
    void onResume();
}
