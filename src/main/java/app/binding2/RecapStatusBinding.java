package app.binding2;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belmevex.mytest.view.other.StrokeTextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class RecapStatusBinding implements z1.b_2 {

    public final ConstraintLayout root;

    public final TextView actionText;

    public final LinearLayout errorLayout;

    public final ProgressBar progressBar;

    public final TextView titleText;

    public final TextView subtitleText;

    public final StrokeTextView firstButton;

    public final StrokeTextView secondButton;

    public RecapStatusBinding(ConstraintLayout root,
            TextView actionText,
            LinearLayout errorLayout,
            ProgressBar progressBar,
            TextView titleText,
            TextView subtitleText,
            StrokeTextView firstButton,
            StrokeTextView secondButton) {
        this.root = root;
        this.actionText = actionText;
        this.errorLayout = errorLayout;
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
