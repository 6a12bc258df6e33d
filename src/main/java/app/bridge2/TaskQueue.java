package app.bridge2;

import android.os.AsyncTask;

import java.util.ArrayDeque;

/**
 * Runs queued AsyncRequests one at a time: each request's finish calls runNext.
 */
public final class TaskQueue {
    public final ArrayDeque<AsyncRequest> pending = new ArrayDeque<>();
    public AsyncRequest current;

    public void runNext() {
        current = pending.poll();
        if (current != null) {
            current.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);
        }
    }
}
