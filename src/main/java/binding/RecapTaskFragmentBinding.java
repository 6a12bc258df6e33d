package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belmevex.mytest.view.other.ScratchCardView;
import com.belmevex.mytest.view.other.StrokeTextView;

/**
 * Binding of the recap task (scratch card) fragment, built by RecapTaskFragment from the views it
 * looks up, in the order it passes them.
 */
public final class RecapTaskFragmentBinding implements z1.b_2 {

    public final ConstraintLayout root;
    public final RelativeLayout relativeLayout;
    public final ImageView imageView;
    public final ImageView closeButton;
    public final ProgressBar progressBar;
    public final FrameLayout frameLayout;
    public final RelativeLayout cardBackground;
    public final ScratchCardView scratchCardView;
    /** The clickable label the scratch card leaves uncovered (same view as scratchLayout). */
    public final StrokeTextView targetButton;
    /** Drawn into the scratch card's cover bitmap (same view as frameLayout). */
    public final FrameLayout foregroundLayout;
    /** Drawn into the bitmap revealed under the cover (same view as cardBackground). */
    public final RelativeLayout backgroundLayout;
    public final StrokeTextView scratchLayout;
    public final TextView timerText;
    public final TextView statusText;
    public final TextView descriptionText;
    public final TextView linkText;
    public final ScratchCardView scratchCard;
    /** The frame that holds the scratch card; its first layout builds the card's bitmaps. */
    public final FrameLayout scratchContainer;
    public final ConstraintLayout rootView;

    public RecapTaskFragmentBinding(ConstraintLayout root, RelativeLayout relativeLayout, ImageView imageView, ImageView closeButton, ProgressBar progressBar, FrameLayout frameLayout, RelativeLayout cardBackground, ScratchCardView scratchCardView, StrokeTextView scratchLayout, TextView timerText, TextView statusText, TextView descriptionText, TextView linkText, FrameLayout scratchCard) {
        this.root = root;
        this.relativeLayout = relativeLayout;
        this.imageView = imageView;
        this.closeButton = closeButton;
        this.progressBar = progressBar;
        this.frameLayout = frameLayout;
        this.cardBackground = cardBackground;
        this.scratchCardView = scratchCardView;
        this.scratchLayout = scratchLayout;
        this.timerText = timerText;
        this.statusText = statusText;
        this.descriptionText = descriptionText;
        this.linkText = linkText;
        this.scratchCard = scratchCardView;
        this.scratchContainer = scratchCard;
        this.targetButton = scratchLayout;
        this.foregroundLayout = frameLayout;
        this.backgroundLayout = cardBackground;
        this.rootView = root;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
