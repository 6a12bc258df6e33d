package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The footer root is passed after its children.
 */
public final class BottomModifierFooterBinding implements z1.b_2 {

    public final ImageView viewAddFirst;

    public final ImageView viewAddSecond;

    public final ImageView viewDecreaseFirst;

    public final ImageView viewDecreaseSecond;

    public final RelativeLayout footerModifier;

    public final TextView viewKey1;

    public final TextView viewKey2;

    public final TextView viewValue1;

    public BottomModifierFooterBinding(ImageView viewAddFirst,
            ImageView viewAddSecond,
            ImageView viewDecreaseFirst,
            ImageView viewDecreaseSecond,
            RelativeLayout footerModifier,
            TextView viewKey1,
            TextView viewKey2,
            TextView viewValue1) {
        this.viewAddFirst = viewAddFirst;
        this.viewAddSecond = viewAddSecond;
        this.viewDecreaseFirst = viewDecreaseFirst;
        this.viewDecreaseSecond = viewDecreaseSecond;
        this.footerModifier = footerModifier;
        this.viewKey1 = viewKey1;
        this.viewKey2 = viewKey2;
        this.viewValue1 = viewValue1;
    }

    public RelativeLayout getRoot() {
        return footerModifier;
    }

}
