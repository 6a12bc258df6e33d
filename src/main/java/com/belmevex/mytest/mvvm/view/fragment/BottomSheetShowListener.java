/*
 * Sizes and opens a bottom sheet dialog when it appears. It finds the sheet's container, sets its
 * height from the activity's display height, puts it in the expanded state and registers a
 * BottomSheetStateCallback. The fragment passed in supplies the activity used for measuring, and
 * it is handed on to the callback, which can dismiss it.
 */
package com.belmevex.mytest.mvvm.view.fragment;

import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.belmevex.mytest.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final ExplainSkillsFragment fragment;

    public BottomSheetShowListener(ExplainSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        ExplainSkillsFragment fragment = this.fragment;
        // findViewById returns null when the dialog has no view with this id, and then nothing is
        // changed.
        View bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog).findViewById(R.id.bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            int screenHeight;
            // Without an attached activity there is no display to measure. A height of zero makes
            // the resize step below keep the height the layout already set.
            if (fragment.getActivity() == null) {
                screenHeight = 0;
            } else {
                DisplayMetrics metrics = new DisplayMetrics();
                fragment.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
                screenHeight = metrics.heightPixels;
            }
            // The sheet takes 90% of the screen height
            if (layoutParams != null && screenHeight != 0) {
                // For example, a display 2000 pixels high gives a sheet height of 1800, and the
                // cast drops any fraction.
                layoutParams.height = (int) (screenHeight * 0.9);
            }
            bottomSheet.setLayoutParams(layoutParams);
            // Opening expanded makes the sheet start at the full height just set instead of its
            // peek height.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // The callback gets the same fragment and behavior, so it can re-expand this sheet or
            // dismiss the fragment.
            behavior.addBottomSheetCallback(new BottomSheetStateCallback(fragment, behavior));
        }
    }
}
