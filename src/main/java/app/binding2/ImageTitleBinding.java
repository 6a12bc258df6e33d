/*
 * Groups an image view with a title TextView and a subtitle TextView given by the caller. It
 * stores no root and offers no lookup.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTitleBinding implements z1.b_2 {

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;



    public ImageTitleBinding(

            ImageView imageView,

            TextView titleText,

            TextView subtitleText

    ) {

        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;

    }

}
