package app.binding2;

import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The sheet passes its root card twice, as the root and as card.
 */
public final class ChoiceSheetBinding implements z1.b_2 {

    public final CardView root;

    public final TextView submitButton;

    public final TextView groupThreeNegOne;

    public final TextView groupThreeZero;

    public final TextView groupTwoNegOne;

    public final TextView groupTwoOne;

    public final TextView groupTwoThree;

    public final TextView groupTwoTwo;

    public final TextView groupTwoZero;

    public final TextView groupOneNegOne;

    public final TextView groupOneZero;

    public final CardView card;

    public ChoiceSheetBinding(CardView root,
            TextView submitButton,
            TextView groupThreeNegOne,
            TextView groupThreeZero,
            TextView groupTwoNegOne,
            TextView groupTwoOne,
            TextView groupTwoThree,
            TextView groupTwoTwo,
            TextView groupTwoZero,
            TextView groupOneNegOne,
            TextView groupOneZero,
            CardView card) {
        this.root = root;
        this.submitButton = submitButton;
        this.groupThreeNegOne = groupThreeNegOne;
        this.groupThreeZero = groupThreeZero;
        this.groupTwoNegOne = groupTwoNegOne;
        this.groupTwoOne = groupTwoOne;
        this.groupTwoThree = groupTwoThree;
        this.groupTwoTwo = groupTwoTwo;
        this.groupTwoZero = groupTwoZero;
        this.groupOneNegOne = groupOneNegOne;
        this.groupOneZero = groupOneZero;
        this.card = card;
    }

    public CardView getRoot() {
        return root;
    }

}
