package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belmevex.mytest.view.other.StrokeTextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The screen reads the child views by the short names a, b, c ... in the order they are passed in.
 */
public class RecapSkillBinding implements z1.b_2 {

    public final ConstraintLayout root;

    public final ImageView a;

    public final ImageView b;

    public final TextView c;

    public final TextView d;

    public final StrokeTextView e;

    public final TextView f;

    public final TextView g;

    public final TextView h;

    public final TextView i;

    public RecapSkillBinding(ConstraintLayout root,
            ImageView a,
            ImageView b,
            TextView c,
            TextView d,
            StrokeTextView e,
            TextView f,
            TextView g,
            TextView h,
            TextView i) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
