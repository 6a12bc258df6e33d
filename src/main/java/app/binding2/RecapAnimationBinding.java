package app.binding2;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.belmevex.mytest.view.other.StrokeTextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class RecapAnimationBinding implements z1.b_2 {

    public final ConstraintLayout root;

    public final ImageView headerImage;

    public final LottieAnimationView lottieView;

    public final ConstraintLayout resultLayout;

    public final StrokeTextView titleText;

    public final StrokeTextView closeButton;

    public final TextView actionText;
    /** Views other code reads under these names. */
    public final LottieAnimationView animationView;

    public RecapAnimationBinding(ConstraintLayout root,
            ImageView headerImage,
            LottieAnimationView lottieView,
            ConstraintLayout resultLayout,
            StrokeTextView titleText,
            StrokeTextView closeButton,
            TextView actionText) {
        this.root = root;
        this.headerImage = headerImage;
        this.lottieView = lottieView;
        this.resultLayout = resultLayout;
        this.titleText = titleText;
        this.closeButton = closeButton;
        this.actionText = actionText;
        this.animationView = lottieView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

}
