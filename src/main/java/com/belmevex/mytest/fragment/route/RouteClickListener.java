/*
 * Click handler whose mode picks the target. Mode 0 treats the fragment as a RouteDetailFragment
 * and stops its loading. Any other mode treats it as a LevelResetListener and dismisses it, so the
 * fragment passed must match the mode or the cast throws.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import androidx.fragment.app.Fragment;

public final class RouteClickListener implements View.OnClickListener {
    public final int mode;
    public final Fragment fragment;
    public RouteClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode){
            case 0:
                ((RouteDetailFragment) fragment).setLoading(false);
                break;
            default:
                ((LevelResetListener) fragment).dismiss();
                break;
        }
    }
}
