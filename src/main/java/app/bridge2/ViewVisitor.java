/*
 * Contract for visiting a view with its parent JSON, a ViewWalker and two flags.
 */
package app.bridge2;

import android.view.View;

import org.json.JSONObject;

public interface ViewVisitor {

    public interface Marker {
    }

    void visitView(View view, JSONObject parent, ViewWalker marker, boolean withVerifier, boolean isRootView);
}
