package databinding;

import android.widget.FrameLayout;
import com.belmevex.mytest.view.SVGCanvasView;
import com.belmevex.mytest.view.other.SwipeCardView;
import com.belmevex.mytest.view.text_view.CustomTextViewFontJp;

/**
 * The first text view (..._num_char_q) is the answer line, the second (..._text_q) the question.
 * Holds the views the screen looks up, exactly as passed in; the caller has already checked each one.
 */
public final class SwipeCardQuestionBinding implements z1.b_2 {

    public final FrameLayout root;

    public final SwipeCardView swipeCard;

    public final CustomTextViewFontJp txtQuestion;

    public final CustomTextViewFontJp txtAnswer;

    public final SVGCanvasView svgView;

    public SwipeCardQuestionBinding(FrameLayout root,
            SwipeCardView swipeCard,
            CustomTextViewFontJp txtAnswer,
            CustomTextViewFontJp txtQuestion,
            SVGCanvasView svgView) {
        this.root = root;
        this.swipeCard = swipeCard;
        this.txtQuestion = txtQuestion;
        this.txtAnswer = txtAnswer;
        this.svgView = svgView;
    }

    public FrameLayout getRoot() {
        return root;
    }

}
