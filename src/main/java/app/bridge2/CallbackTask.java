/*
 * Queued task that clears its handler's JSON on the background thread and returns null, so
 * finishing only advances the queue.
 */
package app.bridge2;

public class CallbackTask extends AsyncRequest {
    @Override
    public final Object doInBackground(Object[] params) {
        this.handler.setJson(null);
        return null;
    }

    public CallbackTask(AsyncRequest.JsonCallback handler) {
        super(handler);
    }
}
