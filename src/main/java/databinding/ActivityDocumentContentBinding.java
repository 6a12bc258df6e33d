package databinding;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;
import com.github.barteksc.pdfviewer.PDFView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class ActivityDocumentContentBinding implements z1.b_2 {

    public final RelativeLayout rootView;

    public final ImageView buttonPrevious;

    public final ImageView buttonPlay;

    public final ImageView buttonNext;

    public final RelativeLayout audioPanel;

    public final PDFView pdfView;

    public final ProgressBar progressBar;

    public final SeekBar seekBar;

    public final ToolbarLayoutCommon toolbar;

    public final TextView textCurrentTime;

    public final TextView textDuration;

    public final WebView webView;
    /** Views other code reads under these names. */
    public final TextView tvCurrentTime;
    public final TextView timeText;
    public final TextView tvDuration;
    public final ImageView btnPlay;
    public final ImageView playButton;
    public final ProgressBar loadingView;

    public ActivityDocumentContentBinding(RelativeLayout rootView,
            ImageView buttonPrevious,
            ImageView buttonPlay,
            ImageView buttonNext,
            RelativeLayout audioPanel,
            PDFView pdfView,
            ProgressBar progressBar,
            SeekBar seekBar,
            ToolbarLayoutCommon toolbar,
            TextView textCurrentTime,
            TextView textDuration,
            WebView webView) {
        this.rootView = rootView;
        this.buttonPrevious = buttonPrevious;
        this.buttonPlay = buttonPlay;
        this.buttonNext = buttonNext;
        this.audioPanel = audioPanel;
        this.pdfView = pdfView;
        this.progressBar = progressBar;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.textCurrentTime = textCurrentTime;
        this.textDuration = textDuration;
        this.webView = webView;
        this.tvCurrentTime = textCurrentTime;
        this.timeText = textCurrentTime;
        this.tvDuration = textDuration;
        this.btnPlay = buttonPlay;
        this.playButton = buttonPlay;
        this.loadingView = progressBar;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

}
