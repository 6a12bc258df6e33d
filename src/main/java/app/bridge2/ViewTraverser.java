/*
 * Visits the children of a view group, handing each to a ViewWalker, and measures a view's
 * on-screen bounds as JSON. One int pair is reused for screen coordinates across calls, so an
 * instance fits use from a single thread.
 */
package app.bridge2;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public class ViewTraverser implements ViewVisitor {
    public final int[] location = new int[2];

    @Override
    public final void visitView(View view, JSONObject parent, ViewWalker marker, boolean sortByZ, boolean recurse) {
        // Leaf views have no children, so nothing is walked.
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // Children are grouped by elevation Z and walked lowest first, keeping child order within
        // a group: A(z=2), B(z=0), C(z=2) are walked as B, A, C.
        if (sortByZ) {
            HashMap viewsByZ = new HashMap();
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                View childAt = viewGroup.getChildAt(i);
                ArrayList views = (ArrayList) viewsByZ.get(Float.valueOf(childAt.getZ()));
                if (views == null) {
                    views = new ArrayList();
                    viewsByZ.put(Float.valueOf(childAt.getZ()), views);
                }
                views.add(childAt);
            }
            ArrayList zValues = new ArrayList(viewsByZ.keySet());
            Collections.sort(zValues);
            Iterator it = zValues.iterator();
            while (it.hasNext()) {
                ArrayList sameZViews = (ArrayList) viewsByZ.get((Float) it.next());
                for (int i = 0; i < sameZViews.size(); i++) {
                    marker.walkView((View) sameZViews.get(i), this, parent, recurse);
                }
            }
            return;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            marker.walkView(viewGroup.getChildAt(i), this, parent, recurse);
        }
    }

    public final JSONObject getViewInfo(View view) {
        // A null view yields all-zero bounds instead of throwing.
        if (view == null) {
            return ScreenUtils.toBoundsJson(0, 0, 0, 0);
        }
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(this.location);
        return ScreenUtils.toBoundsJson(this.location[0], this.location[1], width, height);
    }
}
