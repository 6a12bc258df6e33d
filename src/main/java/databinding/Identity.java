package databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * Binding of the theory download screen: retry button, gif, progress frame and bar, back link, title, hint, status and size texts.
 */
public final class Identity implements z1.b_2 {

    public final ConstraintLayout root;

    public final Button btnDownload;

    public final ImageView ivGif;

    public final FrameLayout layoutProgress;

    public final ProgressBar progressBar;

    public final TextView tvBack;

    public final TextView tvTitle;

    public final TextView tvHint;

    public final TextView tvStatus;

    public final TextView tvSize;

    public Identity(ConstraintLayout root,
            Button btnDownload,
            ImageView ivGif,
            FrameLayout layoutProgress,
            ProgressBar progressBar,
            TextView tvBack,
            TextView tvTitle,
            TextView tvHint,
            TextView tvStatus,
            TextView tvSize) {
        this.root = root;
        this.btnDownload = btnDownload;
        this.ivGif = ivGif;
        this.layoutProgress = layoutProgress;
        this.progressBar = progressBar;
        this.tvBack = tvBack;
        this.tvTitle = tvTitle;
        this.tvHint = tvHint;
        this.tvStatus = tvStatus;
        this.tvSize = tvSize;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
