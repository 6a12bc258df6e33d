package app.view;

import android.view.View;

/**
 * Same lookups as views.ViewFinder, under the name this package's callers import.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findChildViewById(int id, View rootView) {
        return views.ViewFinder.findChildViewById(id, rootView);
    }
}
