package com.belmevex.mytest.fragment.route;

import androidx.fragment.app.DialogFragment;

import com.belmevex.mytest.fragment.home.HomeRouteCallback;

/**
 * The route choice dialog: a choice (RouteSelectClickListener) reports its value with index to
 * callback and dismisses; the close button (RouteClickListener, any mode but 0) dismisses only.
 */
public class LevelResetListener extends DialogFragment {
    /** Gets the chosen value with index; may be null, then the choice only dismisses. */
    public HomeRouteCallback callback;
    /** The route the choice is for, passed back as the first argument of onResult. */
    public int index;
}
