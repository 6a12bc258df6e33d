/*
 * Holds a root RelativeLayout and its card, image and text child views, all passed in by the
 * caller and stored unchanged. getRoot returns that same root, the top of the view tree this
 * binding covers.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardBinding implements z1.b_2 {

    public final CardView cardView;

    public final ImageView imageView;

    public final TextView textView;



    public final RelativeLayout rootView;

    public CardBinding(

            RelativeLayout root,

            CardView cardView,

            ImageView imageView,

            TextView textView

    ) {

        this.rootView = root;
        this.cardView = cardView;
        this.imageView = imageView;
        this.textView = textView;

    }

    /**
     * Hands back the root given to the constructor, not a copy.
     */
    public RelativeLayout getRoot() {
        return rootView;
    }
}
