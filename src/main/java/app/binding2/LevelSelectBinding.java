package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The dialog passes its root card twice, as the root and as cardContainer.
 */
public final class LevelSelectBinding implements z1.b_2 {

    public final CardView root;

    public final CardView cardContainer;

    public final ImageView ivOption1;

    public final ImageView ivOption2;

    public final ImageView ivOption3;

    public final RelativeLayout layoutOption1;

    public final RelativeLayout layoutOption2;

    public final RelativeLayout layoutOption3;

    public final TextView tvOption1;

    public final TextView tvOption2;

    public final TextView tvOption3;

    public LevelSelectBinding(CardView root,
            CardView cardContainer,
            ImageView ivOption1,
            ImageView ivOption2,
            ImageView ivOption3,
            RelativeLayout layoutOption1,
            RelativeLayout layoutOption2,
            RelativeLayout layoutOption3,
            TextView tvOption1,
            TextView tvOption2,
            TextView tvOption3) {
        this.root = root;
        this.cardContainer = cardContainer;
        this.ivOption1 = ivOption1;
        this.ivOption2 = ivOption2;
        this.ivOption3 = ivOption3;
        this.layoutOption1 = layoutOption1;
        this.layoutOption2 = layoutOption2;
        this.layoutOption3 = layoutOption3;
        this.tvOption1 = tvOption1;
        this.tvOption2 = tvOption2;
        this.tvOption3 = tvOption3;
    }

    public CardView getRoot() {
        return root;
    }

}
