/*
 * Bridges media load results to the ad load listeners while racing a timeout. Each outcome first
 * checks the timeout under its lock. If the timeout has already finished, the result is dropped.
 * Otherwise the timeout's callback is cleared so it cannot also fire, and the matching listener is
 * then called outside the lock.
 */
package app.ads2;

import app.core.MediaLoadListener;
import app.dispatch.IoError;
import app.timer.Timeout;

public final class SignalCallback implements MediaLoadListener {
    public final Timeout state;
    public final LoadListener listener;
    public final LoadContext result;
    public final ErrorListener errorCallback;

    public SignalCallback(Timeout state, LoadListener listener,
                    LoadContext result, ErrorListener errorCallback) {
        this.state = state;
        this.listener = listener;
        this.result = result;
        this.errorCallback = errorCallback;
    }

    @Override
    public final void onError(IoError error) {
        // Stop if the timeout has already finished, otherwise clear its callback
        synchronized (state.lock) {
            if (state.finished) {
                return;
            }
            state.callback = null;
        }
        errorCallback.onError(error);
    }

    @Override
    public final void onLoaded(String message) {
        synchronized (state.lock) {
            if (state.finished) {
                return;
            }
            state.callback = null;
        }
        // The message argument is ignored; the stored load context is handed on instead.
        listener.onReady(this.result);
    }
}
