package app.bridge2;

import org.json.JSONObject;

/**
 * Holds the last view-state JSON and the queue of requests that update it.
 */
public final class JsonStateHolder implements AsyncRequest.JsonCallback {
    public final TaskQueue queue = new TaskQueue();
    public JSONObject json;

    @Override
    public JSONObject getJson() {
        return json;
    }

    @Override
    public void setJson(JSONObject json) {
        this.json = json;
    }
}
