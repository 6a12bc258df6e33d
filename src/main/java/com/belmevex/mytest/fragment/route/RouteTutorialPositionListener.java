/*
 * Tutorial layout callback that schedules the fragment's step animation. When the tutorial view
 * reports its size, it finds the view's container and posts a RouteDetailAnimatorRunnable carrying
 * step, the sizes and that container. The runnable runs 300 ms later on the calling thread's
 * looper.
 */
package com.belmevex.mytest.fragment.route;

import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.view.tutorial_view.TutorialPositionListener;

public final class RouteTutorialPositionListener implements TutorialPositionListener {
    public final int mode;
    public final int step;
    public final RouteDetailFragment fragment;
    public RouteTutorialPositionListener(RouteDetailFragment fragment, int step, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public void layoutText(View view, int layoutWidth, int layoutHeight, int layoutMargin, int viewHeight) {
        // Mode 0 passes 1 as the runnable's last argument and every other mode passes 0; the two
        // branches differ only there.
        switch (mode) {
            case 0:
                RelativeLayout container = view.findViewById(R.id.container);
                RouteDetailFragment f = fragment;
                new Handler().postDelayed(new RouteDetailAnimatorRunnable(f, step, layoutWidth, layoutHeight, viewHeight, container, 1), 300);
                break;
            default:
                container = view.findViewById(R.id.container);
                f = fragment;
                new Handler().postDelayed(new RouteDetailAnimatorRunnable(f, step, layoutWidth, layoutHeight, viewHeight, container, 0), 300);
                break;
        }
    }
}
