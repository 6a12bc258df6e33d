package app.viewfinder;

import android.view.View;

/**
 * Same lookups as views.ViewFinder, under the name this package's callers import.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findView(int id, View rootView) {
        return views.ViewFinder.findView(id, rootView);
    }
}
