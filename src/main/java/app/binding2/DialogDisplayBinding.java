package app.binding2;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.belmevex.mytest.view.spinner.CustomSpinner;
import com.suke.widget.SwitchButton;

/**
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 * The sheet passes its root card twice, as rootView and as cardView.
 */
public final class DialogDisplayBinding implements z1.b_2 {

    public final CardView rootView;

    public final CardView cardView;

    public final ImageView imgDecrease;

    public final ImageView imgIncrease;

    public final LinearLayout layoutFontStepper;

    public final RelativeLayout layoutAutoNext;

    public final LinearLayout layoutFont;

    public final RelativeLayout layoutFontSize;

    public final RelativeLayout layoutHighlight;

    public final RelativeLayout layoutTakeNote;

    public final SwitchButton switchAutoNext;

    public final SwitchButton switchHighlight;

    public final SwitchButton switchTakeNote;

    public final SeekBar seekBarFontSize;

    public final CustomSpinner spinnerPractice;

    public final TextView tvScreenFontFirst;

    public final TextView tvPrimaryButton;

    public final TextView tvScreenFontSecond;

    public final TextView tvSecondaryButton;

    public final TextView tvFontSize;

    public final FrameLayout frameLayout;

    public DialogDisplayBinding(CardView rootView,
            CardView cardView,
            ImageView imgDecrease,
            ImageView imgIncrease,
            LinearLayout layoutFontStepper,
            RelativeLayout layoutAutoNext,
            LinearLayout layoutFont,
            RelativeLayout layoutFontSize,
            RelativeLayout layoutHighlight,
            RelativeLayout layoutTakeNote,
            SwitchButton switchAutoNext,
            SwitchButton switchHighlight,
            SwitchButton switchTakeNote,
            SeekBar seekBarFontSize,
            CustomSpinner spinnerPractice,
            TextView tvScreenFontFirst,
            TextView tvPrimaryButton,
            TextView tvScreenFontSecond,
            TextView tvSecondaryButton,
            TextView tvFontSize,
            FrameLayout frameLayout) {
        this.rootView = rootView;
        this.cardView = cardView;
        this.imgDecrease = imgDecrease;
        this.imgIncrease = imgIncrease;
        this.layoutFontStepper = layoutFontStepper;
        this.layoutAutoNext = layoutAutoNext;
        this.layoutFont = layoutFont;
        this.layoutFontSize = layoutFontSize;
        this.layoutHighlight = layoutHighlight;
        this.layoutTakeNote = layoutTakeNote;
        this.switchAutoNext = switchAutoNext;
        this.switchHighlight = switchHighlight;
        this.switchTakeNote = switchTakeNote;
        this.seekBarFontSize = seekBarFontSize;
        this.spinnerPractice = spinnerPractice;
        this.tvScreenFontFirst = tvScreenFontFirst;
        this.tvPrimaryButton = tvPrimaryButton;
        this.tvScreenFontSecond = tvScreenFontSecond;
        this.tvSecondaryButton = tvSecondaryButton;
        this.tvFontSize = tvFontSize;
        this.frameLayout = frameLayout;
    }

    public CardView getRoot() {
        return rootView;
    }

}
