package app.binding2;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.belmevex.mytest.view.toolbar.ToolbarLayoutCommon;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class TipSolvingProblemBinding implements z1.b_2 {

    public final RelativeLayout rootLayout;

    public final TextView actionText;

    public final LinearLayout actionLayout;

    public final LinearLayout mainActionLayout;

    public final LinearLayout extraActionLayout;

    public final LinearLayout contentLayout;

    public final AppCompatImageView examImage;

    public final ImageView saveImage;

    public final AdContainerBinding adContainer;

    public final LinearLayout bodyLayout;

    public final ToolbarLayoutCommon toolbar;

    public final AppCompatTextView contentText;

    public final AppCompatTextView kindText;

    public final AppCompatTextView titleText;
    /** Views other code reads under these names. */
    public final ImageView saveButton;

    public TipSolvingProblemBinding(RelativeLayout rootLayout,
            TextView actionText,
            LinearLayout actionLayout,
            LinearLayout mainActionLayout,
            LinearLayout extraActionLayout,
            LinearLayout contentLayout,
            AppCompatImageView examImage,
            ImageView saveImage,
            AdContainerBinding adContainer,
            LinearLayout bodyLayout,
            ToolbarLayoutCommon toolbar,
            AppCompatTextView contentText,
            AppCompatTextView kindText,
            AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.actionText = actionText;
        this.actionLayout = actionLayout;
        this.mainActionLayout = mainActionLayout;
        this.extraActionLayout = extraActionLayout;
        this.contentLayout = contentLayout;
        this.examImage = examImage;
        this.saveImage = saveImage;
        this.adContainer = adContainer;
        this.bodyLayout = bodyLayout;
        this.toolbar = toolbar;
        this.contentText = contentText;
        this.kindText = kindText;
        this.titleText = titleText;
        this.saveButton = saveImage;
    }

    public RelativeLayout getRoot() {
        return rootLayout;
    }

}
