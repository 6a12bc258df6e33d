package app.binding2;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class MediaPreviewBinding implements z1.b_2 {

    public final RelativeLayout root;

    public final ImageView forwardButton;

    public final AppCompatImageView closeButton;

    public final ImageView playButton;

    public final ImageView rewindButton;

    public final RelativeLayout audioContainer;

    public final SeekBar seekBar;

    public final TextView timeText;

    public final TextView durationText;

    public final AppCompatTextView titleText;

    public final WebView webView;
    /** Views other code reads under these names. */
    public final ImageView ivPlay;
    public final TextView tvCurrentTime;

    public MediaPreviewBinding(RelativeLayout root,
            ImageView forwardButton,
            AppCompatImageView closeButton,
            ImageView playButton,
            ImageView rewindButton,
            RelativeLayout audioContainer,
            SeekBar seekBar,
            TextView timeText,
            TextView durationText,
            AppCompatTextView titleText,
            WebView webView) {
        this.root = root;
        this.forwardButton = forwardButton;
        this.closeButton = closeButton;
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.audioContainer = audioContainer;
        this.seekBar = seekBar;
        this.timeText = timeText;
        this.durationText = durationText;
        this.titleText = titleText;
        this.webView = webView;
        this.ivPlay = playButton;
        this.tvCurrentTime = timeText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

}
