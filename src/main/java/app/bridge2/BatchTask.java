/*
 * Queued request that also carries a set of pending items, a JSON payload and a timeout in
 * milliseconds.
 */
package app.bridge2;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class BatchTask extends AsyncRequest {
    public final HashSet pending;
    public final JSONObject payload;
    public final long timeoutMs;

    public BatchTask(AsyncRequest.JsonCallback callback, HashSet items, JSONObject payload, long timeoutMs) {
        super(callback);
        // Copies the set, so later changes to the caller's set do not reach this task.
        this.pending = new HashSet(items);
        this.payload = payload;
        this.timeoutMs = timeoutMs;
    }
}
