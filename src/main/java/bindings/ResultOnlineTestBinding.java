package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import app.binding2.AdContainerBinding;
import com.github.ybq.android.spinkit.SpinKitView;

/**
 * Binding of the online test result screen, built by ResultOnlineTestActivity from the views it
 * looks up, in the order it passes them.
 */
public final class ResultOnlineTestBinding implements z1.b_2 {

    public final FrameLayout rootLayout;
    public final ImageView btnBack;
    public final TextView btnRetry;
    public final CardView cardReview;
    public final CardView cardShare;
    public final SpinKitView loadingView;
    public final AdContainerBinding adContainer;
    public final RelativeLayout layoutContent;
    public final FrameLayout frameLayout;
    public final ProgressBar progressScore;
    public final TextView tvAction;
    public final TextView tvError;
    public final TextView tvPercent;
    public final TextView tvScore;
    public final TextView tvTitle;
    public final TextView tvSubtitle;
    public final FrameLayout rootView;
    /** The JLPT score panel, shown for JLPT exams only. */
    public final android.view.View layoutJlptScore;

    public ResultOnlineTestBinding(FrameLayout rootLayout, ImageView btnBack, TextView btnRetry, CardView cardReview, CardView cardShare, SpinKitView loadingView, AdContainerBinding adContainer, RelativeLayout layoutContent, FrameLayout frameLayout, ProgressBar progressScore, TextView tvAction, TextView tvError, TextView tvPercent, TextView tvScore, TextView tvTitle, TextView tvSubtitle) {
        this.rootLayout = rootLayout;
        this.btnBack = btnBack;
        this.btnRetry = btnRetry;
        this.cardReview = cardReview;
        this.cardShare = cardShare;
        this.loadingView = loadingView;
        this.adContainer = adContainer;
        this.layoutContent = layoutContent;
        this.frameLayout = frameLayout;
        this.progressScore = progressScore;
        this.tvAction = tvAction;
        this.tvError = tvError;
        this.tvPercent = tvPercent;
        this.tvScore = tvScore;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.rootView = rootLayout;
        this.layoutJlptScore = rootLayout.findViewById(com.belmevex.mytest.R.id.layout_jlpt_score);
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
