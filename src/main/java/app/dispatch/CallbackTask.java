/*
 * Deferred call into the holder's current PlaybackCallback: action 0 calls onStop and any other
 * action calls onRelease. If no callback is set when the task runs, it does nothing.
 */
package app.dispatch;

/**
 * Callback invocation task
 * ======================================================================================================================= */
public final class CallbackTask implements Runnable {
    public final int action;
    public final ListenerHolder holder;

    public CallbackTask(ListenerHolder holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override
    public void run() {
        // Only 0 selects stop; every other value, e.g. 1 or -1, falls through to release.
        switch (action) {
            case 0:
                // The reference is read when the task runs, not when it is built, so a callback
                // swapped or cleared after posting decides the outcome.
                PlaybackCallback cb = (PlaybackCallback) holder.callbackRef.get();
                if (cb != null) cb.onStop();
                break;

            default:
                PlaybackCallback cb2 = (PlaybackCallback) holder.callbackRef.get();
                if (cb2 != null) cb2.onRelease();
                break;
        }
    }
}
