package app.bridge2;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Walks a view tree: each visible view's bounds go into its parent's "childViews" array, and the
 * visitor walks on into its children. StartTask queues the clearing of the last state.
 */
public class ViewWalker {
    public final JsonStateHolder stateHolder = new JsonStateHolder();

    public void walkView(View view, ViewTraverser visitor, JSONObject parent, boolean recurse) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        JSONObject state = visitor.getViewInfo(view);
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(state);
        } catch (JSONException ignored) {
        }
        if (recurse) {
            visitor.visitView(view, state, this, false, true);
        }
    }
}
