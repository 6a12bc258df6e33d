package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belmevex.mytest.view.other.StrokeTextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class RecapFragment2Binding implements z1.b_2 {

    public final ConstraintLayout root;

    public final ImageView pageIcon;

    public final ImageView primaryImage;

    public final ImageView secondaryImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final StrokeTextView actionButton;

    public final TextView tagText;

    public final TextView detailText;

    public final TextView extraText;

    public final TextView pageCounterText;

    public RecapFragment2Binding(ConstraintLayout root,
            ImageView pageIcon,
            ImageView primaryImage,
            ImageView secondaryImage,
            TextView titleText,
            TextView subtitleText,
            StrokeTextView actionButton,
            TextView tagText,
            TextView detailText,
            TextView extraText,
            TextView pageCounterText) {
        this.root = root;
        this.pageIcon = pageIcon;
        this.primaryImage = primaryImage;
        this.secondaryImage = secondaryImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.tagText = tagText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.pageCounterText = pageCounterText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
