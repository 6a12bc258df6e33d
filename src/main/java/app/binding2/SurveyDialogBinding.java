package app.binding2;

import android.widget.ProgressBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The dialog passes its root card twice: as the root and as the background card.
 */
public final class SurveyDialogBinding implements z1.b_2 {

    public final CardView root;

    public final CardView buttonCard;

    public final CardView backgroundCard;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public SurveyDialogBinding(CardView root,
            CardView buttonCard,
            CardView backgroundCard,
            ProgressBar progressBar,
            RecyclerView recyclerView) {
        this.root = root;
        this.buttonCard = buttonCard;
        this.backgroundCard = backgroundCard;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public CardView getRoot() {
        return root;
    }

}
