package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class ActivityTheoryBinding implements z1.b_2 {

    public final CoordinatorLayout root;

    public final ImageView actionPrimary;

    public final ImageView actionSecondary;

    public final FrameLayout tabContainer;

    public final AdContainerBinding adContainer;

    public final TextView tvTitle;

    public ActivityTheoryBinding(CoordinatorLayout root,
            ImageView actionPrimary,
            ImageView actionSecondary,
            FrameLayout tabContainer,
            AdContainerBinding adContainer,
            TextView tvTitle) {
        this.root = root;
        this.actionPrimary = actionPrimary;
        this.actionSecondary = actionSecondary;
        this.tabContainer = tabContainer;
        this.adContainer = adContainer;
        this.tvTitle = tvTitle;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

}
