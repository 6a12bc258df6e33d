package views;

import android.view.View;

/**
 * Same child lookup as ViewFinder.find, under the name these callers import.
 */
public final class ViewLookup {

    private ViewLookup() {
    }

    public static View find(int id, View rootView) {
        return ViewFinder.findChildViewById(id, rootView);
    }
}
