package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class AudioItemBinding implements z1.b_2 {

    public final CardView root;

    public final ImageView playingIcon;

    public final ImageView lockIcon;

    public final TextView timeText;

    public final View divider;

    public final TextView nameText;

    public AudioItemBinding(CardView root,
            ImageView playingIcon,
            ImageView lockIcon,
            TextView timeText,
            View divider,
            TextView nameText) {
        this.root = root;
        this.playingIcon = playingIcon;
        this.lockIcon = lockIcon;
        this.timeText = timeText;
        this.divider = divider;
        this.nameText = nameText;
    }

    public CardView getRoot() {
        return root;
    }

}
