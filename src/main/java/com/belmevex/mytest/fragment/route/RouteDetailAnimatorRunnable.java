/*
 * Starts the path animation on the route detail screen. It adds a thin view with id view_node_2 to
 * the given RelativeLayout and places it using the pixel values it was built with. It then passes
 * DialogHelper.animateReveal a RouteDetailStepAnimator in the same mode, with the new view as its
 * anchor. Mode 0 places the view by left and top margins; any other mode aligns it to the layout's
 * right and bottom edges.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class RouteDetailAnimatorRunnable implements Runnable {
    public final int mode;
    public final int margin;
    public final RelativeLayout layout;
    public final RouteDetailFragment fragment;
    public final int padding;
    public final int offset;
    public final int size;

    public RouteDetailAnimatorRunnable(RouteDetailFragment routeDetailFragment, int size, int margin, int offset, int padding, RelativeLayout relativeLayout, int mode) {
        this.mode = mode;
        this.fragment = routeDetailFragment;
        this.size = size;
        this.margin = margin;
        this.offset = offset;
        this.padding = padding;
        this.layout = relativeLayout;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                RouteDetailFragment routeDetailFragment = this.fragment;
                View view = new View(routeDetailFragment.getContext());
                view.setId(R.id.view_node_2);
                // Width is size / 2 with integer division, and height starts at 0.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.size / 2, 0);
                // Example: size 20, margin 40, padding 16 and offset 100 give a width of 10, a
                // left margin of 20 and a top margin of 8 + 100 + 60 = 168.
                layoutParams.setMargins(this.margin / 2, (this.padding / 2) + this.offset + (this.size * 3), 0, 0);
                view.setLayoutParams(layoutParams);
                view.setBackgroundColor(routeDetailFragment.getResources().getColor(R.color.item_while));
                this.layout.addView(view);
                // Mode 0 passes a quarter of the screen width and the default branch passes a
                // third, along with 250.
                DialogHelper.animateReveal(view, 0, (routeDetailFragment.preferences.getWidthScreen() / 4), 250, new RouteDetailStepAnimator(routeDetailFragment, this.size, view, this.layout, 0));
                return;
            default:
                RouteDetailFragment routeDetailFragment2 = this.fragment;
                View view2 = new View(routeDetailFragment2.getContext());
                view2.setId(R.id.view_node_2);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(this.size / 2, 0);
                // Verbs 11 and 12 are RelativeLayout.ALIGN_PARENT_RIGHT and ALIGN_PARENT_BOTTOM,
                // so the margins set next count from the right and bottom edges.
                layoutParams2.addRule(11);
                layoutParams2.addRule(12);
                // Example: status bar 24, navigation bar 48, offset 10, padding 16, size 20 and
                // margin 40 give a bottom margin of 24 + 48 - 10 + 8 + 60 = 130 and a right margin
                // of 10.
                layoutParams2.setMargins(0, 0, this.margin / 4, ((routeDetailFragment2.preferences.getStatusBarHeight() + routeDetailFragment2.preferences.getNavigationBarHeight().intValue()) - this.offset) + (this.padding / 2) + (this.size * 3));
                view2.setLayoutParams(layoutParams2);
                view2.setBackgroundColor(routeDetailFragment2.getResources().getColor(R.color.item_while));
                this.layout.addView(view2);
                DialogHelper.animateReveal(view2, 0, (routeDetailFragment2.preferences.getWidthScreen() / 3), 250, new RouteDetailStepAnimator(routeDetailFragment2, this.size, view2, this.layout, 1));
                return;
        }
    }
}
