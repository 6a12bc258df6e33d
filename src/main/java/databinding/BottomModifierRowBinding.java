package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The row root is passed after its children.
 */
public final class BottomModifierRowBinding implements z1.b_2 {

    public final ImageView viewIcon;

    public final ImageView viewIcon2;

    public final ImageView viewSwitch1;

    public final ImageView viewSwitch2;

    public final ImageView viewSwitch3;

    public final RelativeLayout rowModifier;

    public final TextView viewKey2;

    public BottomModifierRowBinding(ImageView viewIcon,
            ImageView viewIcon2,
            ImageView viewSwitch1,
            ImageView viewSwitch2,
            ImageView viewSwitch3,
            RelativeLayout rowModifier,
            TextView viewKey2) {
        this.viewIcon = viewIcon;
        this.viewIcon2 = viewIcon2;
        this.viewSwitch1 = viewSwitch1;
        this.viewSwitch2 = viewSwitch2;
        this.viewSwitch3 = viewSwitch3;
        this.rowModifier = rowModifier;
        this.viewKey2 = viewKey2;
    }

    public RelativeLayout getRoot() {
        return rowModifier;
    }

}
