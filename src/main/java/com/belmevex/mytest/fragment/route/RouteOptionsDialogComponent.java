package com.belmevex.mytest.fragment.route;

/**
 * Declares member injection for RouteOptionsDialogFragment.
 */
@dagger.hilt.e_2
@e9.a_2
@g9.e_2
public interface RouteOptionsDialogComponent {

    void injectOptionsDialog(RouteOptionsDialogFragment optionsDialogFragment);

}
