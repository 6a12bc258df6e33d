package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belmevex.mytest.view.other.StrokeTextView;

/**
 * The skill recap's views (a ... i, in the same order and of the same types) and one more text, j.
 * Holds them exactly as passed in; the caller has already checked each one.
 */
public final class RecapEventBinding extends RecapSkillBinding {

    public final TextView j;

    public RecapEventBinding(ConstraintLayout root, ImageView a, ImageView b, TextView c, TextView d, StrokeTextView e,
            TextView f, TextView g, TextView h, TextView i, TextView j) {
        super(root, a, b, c, d, e, f, g, h, i);
        this.j = j;
    }
}
