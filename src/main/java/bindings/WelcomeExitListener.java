package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding2.AdContainerBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Binding of the word review screen, built by WordReviewActivity from the views it looks up, in
 * the order it passes them.
 */
public final class WelcomeExitListener implements z1.b_2 {

    public final FrameLayout rootView;
    public final View overlayView;
    public final ImageView headerIcon;
    public final TextView explainView;
    public final TextView testerText;
    public final EditText testerInput;
    public final FloatingActionButton grammarFab;
    public final FloatingActionButton questionFab;
    public final FloatingActionButton wordFab;
    public final FrameLayout frameLayout;
    public final ImageView closeIcon;
    public final AdContainerBinding adContainer;
    public final RelativeLayout mainLayout;
    public final CardView panelCard;
    public final FrameLayout contentLayout;
    public final RadioGroup testerGroup;
    public final RadioButton radioFirst;
    public final RadioButton radioSecond;
    public final TextView titleText;
    /** The word review screen's views under the names its callbacks read. */
    public final RadioButton rbPractice;
    public final RadioButton rbQuestion;
    public final CardView layoutQuestion;
    public final View viewDim;
    public final FrameLayout frameQuestion;
    public final EditText edtQuestionId;
    public final ImageView btnCloseQuestion;
    public final View bottomView;

    public WelcomeExitListener(FrameLayout rootView, View overlayView, ImageView headerIcon, TextView explainView,
                               TextView testerText, EditText testerInput, FloatingActionButton grammarFab,
                               FloatingActionButton questionFab, FloatingActionButton wordFab, FrameLayout frameLayout,
                               ImageView closeIcon, AdContainerBinding adContainer, RelativeLayout mainLayout,
                               CardView panelCard, FrameLayout contentLayout, RadioGroup testerGroup,
                               RadioButton radioFirst, RadioButton radioSecond, TextView titleText, View bottomView) {
        this.rootView = rootView;
        this.overlayView = overlayView;
        this.headerIcon = headerIcon;
        this.explainView = explainView;
        this.testerText = testerText;
        this.testerInput = testerInput;
        this.grammarFab = grammarFab;
        this.questionFab = questionFab;
        this.wordFab = wordFab;
        this.frameLayout = frameLayout;
        this.closeIcon = closeIcon;
        this.adContainer = adContainer;
        this.mainLayout = mainLayout;
        this.panelCard = panelCard;
        this.contentLayout = contentLayout;
        this.testerGroup = testerGroup;
        this.radioFirst = radioFirst;
        this.radioSecond = radioSecond;
        this.titleText = titleText;
        this.bottomView = bottomView;
        this.rbPractice = radioFirst;
        this.rbQuestion = radioSecond;
        this.layoutQuestion = panelCard;
        this.viewDim = overlayView;
        this.frameQuestion = frameLayout;
        this.edtQuestionId = testerInput;
        this.btnCloseQuestion = closeIcon;
    }

    public FrameLayout getRoot() {
        return rootView;
    }
}
