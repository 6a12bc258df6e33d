package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;

import z1.b_2;

/**
 * Binding for the one-column question page (R.layout.fragment_exam_question), shared by
 * ExamQuestionFragment and PracticeQuestionFragment: the audio bar, the question WebView, the
 * answer card that slides up from the bottom, and the loading / retry layer. The two fragments and
 * their listeners name some views differently, so those views are held under each name: the
 * fields of one line below are the same view.
 */
public final class ExamBinding2 implements b_2 {

    /** The answer card as a resizable panel: its height is dragged, then the page is laid out again. */
    public static final class SheetPanel {
        public final CardView root, panel;
        public final RelativeLayout container;

        SheetPanel(CardView card, RelativeLayout page) {
            this.root = this.panel = card;
            this.container = page;
        }
    }

    public final RelativeLayout root;
    public final AudioControlsBinding audioPlayer, controls, audioBar;
    public final FrameLayout contentView, layoutQuestion, questionView;
    public final WebView webView;
    public final CardPagerBinding answerSheet, cardPager;
    public final SheetPanel answerPanel, resizeBar;
    public final LinearLayout layoutLoading, loadingLayout, retryLayout, closeView;
    public final ProgressBar progressBar, progressIndicator;
    public final TextView tvError, errorText;
    public final TextView btnRetry, retryButton;

    private ExamBinding2(RelativeLayout root) {
        this.root = root;
        audioPlayer = controls = audioBar = AudioControlsBinding.bind(find(root, R.id.exam_audio_bar));
        contentView = layoutQuestion = questionView = find(root, R.id.exam_question_container);
        webView = find(root, R.id.exam_question_web);
        CardView card = find(root, R.id.exam_answer_card);
        answerSheet = cardPager = CardPagerBinding.bind(card);
        answerPanel = resizeBar = new SheetPanel(card, root);
        layoutLoading = loadingLayout = retryLayout = closeView = find(root, R.id.exam_loading);
        progressBar = progressIndicator = find(root, R.id.exam_progress);
        tvError = errorText = find(root, R.id.exam_error);
        btnRetry = retryButton = find(root, R.id.exam_retry);
    }

    /** A missing view fails here with the name of its id, not later at first use. */
    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }

    /** Inflates without attaching; the fragment returns getRoot() from onCreateView. */
    public static ExamBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ExamBinding2((RelativeLayout) inflater.inflate(R.layout.fragment_exam_question, parent, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
