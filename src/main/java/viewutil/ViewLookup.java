package viewutil;

import android.view.View;

/**
 * Same child lookup as views.ViewFinder, under the name these callers import.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View findChildViewById(int id, View rootView) {
        return views.ViewFinder.findChildViewById(id, rootView);
    }
}
