package models;

import org.json.JSONObject;

/**
 * The on-device models of the Facebook SDK (its ModelManager) as the app's lambda group uses them:
 * fetch() asks the server for the models, apply(models) takes them in, notifyListeners() tells the
 * features that use them. The served ModelManager fetches and keeps its own models; this one fetches
 * none (fetch answers null, so the lambda stops before applying anything).
 */
public final class ModelStore {
    public static final ModelStore instance = new ModelStore();

    private JSONObject models;

    private ModelStore() {
    }

    public JSONObject fetch() {
        return null;
    }

    public void apply(JSONObject models) {
        this.models = models;
    }

    public void notifyListeners() {
    }
}
