package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up the child views of a layout root for the binding code, as androidx.viewbinding's
 * ViewBindings.findChildViewById does: each direct child is searched with findViewById, the root
 * itself is not matched. Every lookup returns null when the view is missing, so the caller can
 * name the missing id.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static View find(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findChildById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findChildView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findView(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findViewById(int id, View rootView) {
        return findChildViewById(id, rootView);
    }

    public static View findViewByIdCache(int id, View rootView) {
        return findChildViewById(id, rootView);
    }
}
