package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The screen passes its root layout twice, as the root and as rootLayout.
 */
public final class PracticeTypeBinding implements z1.b_2 {

    public final FrameLayout root;

    public final ImageView btnBack;

    public final FrameLayout loadingLayout;

    public final ImageView ivIcon;

    public final AdContainerBinding adContainer;

    public final FrameLayout rootLayout;

    public final RelativeLayout contentLayout;

    public final LinearLayout listContainer;

    public final ProgressBar progressBar;

    public final RelativeLayout toolbarLayout;

    public final RecyclerView rvTopics;

    public final TextView tvPremiumHint;

    public final TextView tvDid;

    public final TextView tvTitle;

    public final TextView tvPercent;

    public final TextView tvCorrect;

    public PracticeTypeBinding(FrameLayout root,
            ImageView btnBack,
            FrameLayout loadingLayout,
            ImageView ivIcon,
            AdContainerBinding adContainer,
            FrameLayout rootLayout,
            RelativeLayout contentLayout,
            LinearLayout listContainer,
            ProgressBar progressBar,
            RelativeLayout toolbarLayout,
            RecyclerView rvTopics,
            TextView tvPremiumHint,
            TextView tvDid,
            TextView tvTitle,
            TextView tvPercent,
            TextView tvCorrect) {
        this.root = root;
        this.btnBack = btnBack;
        this.loadingLayout = loadingLayout;
        this.ivIcon = ivIcon;
        this.adContainer = adContainer;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.listContainer = listContainer;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
        this.rvTopics = rvTopics;
        this.tvPremiumHint = tvPremiumHint;
        this.tvDid = tvDid;
        this.tvTitle = tvTitle;
        this.tvPercent = tvPercent;
        this.tvCorrect = tvCorrect;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
