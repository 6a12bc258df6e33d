package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * This binding keeps the root layout as rootView, next to its image and text children; all three
 * are final.
 */
public final class ImageTextBinding implements z1.b_2 {

    public final RelativeLayout rootView;

    public final ImageView imageView;

    public final TextView textView;



    public ImageTextBinding(

            RelativeLayout root,

            ImageView imageView,

            TextView textView

    ) {

        this.rootView = root;

        this.imageView = imageView;
        this.textView = textView;

    }

    public RelativeLayout getRoot() {
        return rootView;
    }
}
