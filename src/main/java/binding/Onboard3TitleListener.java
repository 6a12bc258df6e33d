package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.binding2.AdContainerBinding;

/**
 * Binding of the competency test screen (res/layout/activity_test_evaluate.xml), built by
 * TestEvaluateActivity from the views it looks up. The back button sits at the top (it takes the
 * status bar margin), the question container at the bottom (it makes room for the banner).
 */
public final class Onboard3TitleListener implements z1.b_2 {

    public final RelativeLayout rootView;

    public final ImageView btnBack;

    public final FrameLayout container;

    public final AdContainerBinding adContainer;

    public final RelativeLayout loadingView;

    public final TextView timerText;

    /** The back button, the view the top margin and the back click go to. */
    public final ImageView topLayout;

    /** The question container, which keeps a bottom margin for the banner. */
    public final FrameLayout bottomLayout;

    public Onboard3TitleListener(RelativeLayout rootView, ImageView btnBack, FrameLayout container,
                                 AdContainerBinding adContainer, RelativeLayout loadingView, TextView timerText) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.container = container;
        this.adContainer = adContainer;
        this.loadingView = loadingView;
        this.timerText = timerText;
        this.topLayout = btnBack;
        this.bottomLayout = container;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
