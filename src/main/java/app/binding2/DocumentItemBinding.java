package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The item root is the card; detailButton is the first view the adapter looks up.
 */
public final class DocumentItemBinding implements z1.b_2 {

    public final ImageView detailButton;

    public final ImageView openButton;

    public final ImageView saveIcon;

    public final AppCompatImageView image;

    public final View divider;

    public final FrameLayout firstFrame;

    public final FrameLayout secondFrame;

    public final CardView root;

    public final ProgressBar progressBar;

    public final AppCompatTextView author;

    public final View downloadedBadge;

    public final TextView extraText;

    public final TextView statusText;

    public final TextView percentText;

    public final AppCompatTextView title;
    /** The download progress label, under the name the document screen reads. */
    public final TextView tvProgress;

    public DocumentItemBinding(ImageView detailButton,
            ImageView openButton,
            ImageView saveIcon,
            AppCompatImageView image,
            View divider,
            FrameLayout firstFrame,
            FrameLayout secondFrame,
            CardView root,
            ProgressBar progressBar,
            AppCompatTextView author,
            View downloadedBadge,
            TextView extraText,
            TextView statusText,
            TextView percentText,
            AppCompatTextView title) {
        this.detailButton = detailButton;
        this.openButton = openButton;
        this.saveIcon = saveIcon;
        this.image = image;
        this.divider = divider;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.root = root;
        this.progressBar = progressBar;
        this.author = author;
        this.downloadedBadge = downloadedBadge;
        this.extraText = extraText;
        this.statusText = statusText;
        this.percentText = percentText;
        this.title = title;
        this.tvProgress = percentText;
    }

    public CardView getRoot() {
        return root;
    }

}
