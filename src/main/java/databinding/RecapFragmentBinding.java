package databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.belmevex.mytest.view.other.StrokeTextView;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class RecapFragmentBinding implements z1.b_2 {

    public final ConstraintLayout rootView;

    public final EditText answerText;

    public final ImageView imgStatus;

    public final LinearLayout linearLayout;

    public final StrokeTextView saveBtn;

    public RecapFragmentBinding(ConstraintLayout rootView,
            EditText answerText,
            ImageView imgStatus,
            LinearLayout linearLayout,
            StrokeTextView saveBtn) {
        this.rootView = rootView;
        this.answerText = answerText;
        this.imgStatus = imgStatus;
        this.linearLayout = linearLayout;
        this.saveBtn = saveBtn;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

}
