/*
 * Groups an image view, a card view and a text view that the caller hands in, in that constructor
 * order. Unlike CardBinding it keeps no root view and has no getRoot.
 */
package app.binding2;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

public final class CardImageBinding2 implements z1.b_2 {

    public final AppCompatImageView imageView;

    public final CardView cardView;

    public final AppCompatTextView textView;



    public CardImageBinding2(

            AppCompatImageView imageView,

            CardView cardView,

            AppCompatTextView textView

    ) {

        this.imageView = imageView;
        this.cardView = cardView;
        this.textView = textView;

    }

}
