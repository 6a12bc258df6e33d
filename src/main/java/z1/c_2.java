package z1;

import android.view.View;
import android.view.ViewGroup;

/**
 * Looks up views for the layout holders (the role of androidx.viewbinding.ViewBindings).
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * Finds the view with the given id among the direct children of rootView and their
     * descendants, or null when rootView is no ViewGroup or no child holds the id.
     */
    public static View a(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
