package bindings;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of one row of the correct-answer progress list, built by ProcessCorrectAdapter from the
 * views it looks up, in the order it passes them.
 */
public final class ProcessCorrectBinding implements z1.b_2 {

    public final View firstView;
    public final AppCompatImageView icon;
    public final ConstraintLayout detailsLayout;
    public final AppCompatTextView percentText;
    public final AppCompatTextView levelText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView showDetailsText;
    public final AppCompatTextView totalText;
    public final AppCompatTextView correctText;

    public ProcessCorrectBinding(View firstView, AppCompatImageView icon, ConstraintLayout detailsLayout, AppCompatTextView percentText, AppCompatTextView levelText, AppCompatTextView statusText, AppCompatTextView showDetailsText, AppCompatTextView totalText, AppCompatTextView correctText) {
        this.firstView = firstView;
        this.icon = icon;
        this.detailsLayout = detailsLayout;
        this.percentText = percentText;
        this.levelText = levelText;
        this.statusText = statusText;
        this.showDetailsText = showDetailsText;
        this.totalText = totalText;
        this.correctText = correctText;
    }
}
