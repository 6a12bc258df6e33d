/*
 * Base for background tasks chained on a TaskQueue: when one finishes on the main thread, it
 * clears the queue's current slot and starts the next.
 */
package app.bridge2;

import android.os.AsyncTask;

import org.json.JSONObject;

public abstract class AsyncRequest extends AsyncTask {
    public TaskQueue queue;
    public final JsonCallback handler;

    public AsyncRequest(JsonCallback handler) {
        this.handler = handler;
    }

    /**
     * The output string is ignored here; with no queue set, finishing advances nothing.
     */
    public void finish(String output) {
        TaskQueue taskQueue = this.queue;
        if (taskQueue != null) {
            taskQueue.current = null;
            taskQueue.runNext();
        }
    }

    @Override
    public void onPostExecute(Object result) {
        finish((String) result);
    }

    public interface JsonCallback {
        JSONObject getJson();

        void setJson(JSONObject json);
    }

    public interface Tag {
    }
}
