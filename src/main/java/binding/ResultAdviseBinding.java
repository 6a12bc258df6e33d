package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of the result advice screen, built by ResultAdviseActivity from the views it looks up, in
 * the order it passes them; the second set of fields holds the same views under the names that
 * activity/advise/ResultAdviseActivity (left out of the build) reads.
 */
public final class ResultAdviseBinding implements z1.b_2 {

    public final ConstraintLayout view;
    public final ImageView ivAdvise;
    public final LinearLayout layoutLeft;
    public final LinearLayout layoutLeft2;
    public final LinearLayout layoutRight;
    public final TextView tvAdvise;
    public final TextView tvLevel;
    public final TextView tvResult;
    public final View viewFlipper;
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final LinearLayout ln1;
    public final LinearLayout lnAdvise;
    public final LinearLayout lnPractice;
    public final TextView tvContent;
    public final TextView tvScore;
    public final TextView tvTitle;
    public final View view1;

    public ResultAdviseBinding(ConstraintLayout view, ImageView ivAdvise, LinearLayout layoutLeft, LinearLayout layoutLeft2, LinearLayout layoutRight, TextView tvAdvise, TextView tvLevel, TextView tvResult, View viewFlipper) {
        this.view = view;
        this.ivAdvise = ivAdvise;
        this.layoutLeft = layoutLeft;
        this.layoutLeft2 = layoutLeft2;
        this.layoutRight = layoutRight;
        this.tvAdvise = tvAdvise;
        this.tvLevel = tvLevel;
        this.tvResult = tvResult;
        this.viewFlipper = viewFlipper;
        this.rootView = view;
        this.imageView = ivAdvise;
        this.ln1 = layoutLeft;
        this.lnAdvise = layoutLeft2;
        this.lnPractice = layoutRight;
        this.tvContent = tvAdvise;
        this.tvScore = tvLevel;
        this.tvTitle = tvResult;
        this.view1 = viewFlipper;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }
}
