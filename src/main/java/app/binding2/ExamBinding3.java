package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;

import z1.b_2;

/**
 * Binding for the split question page (R.layout.fragment_exam_question_split), shared by
 * ExamQuestionSplitFragment and PracticeQuestionFragment2: the audio bar, a LinearLayout holding
 * the question WebView, a draggable divider and the answer panel with its WebView, the answer card
 * at the bottom, and the loading / retry layer. The two fragments and their listeners name some
 * views differently, so those views are held under each name: the fields of one line below are the
 * same view.
 */
public final class ExamBinding3 implements b_2 {

    /** The answer card as a resizable panel: its height is dragged, then the page is laid out again. */
    public static final class SheetPanel {
        public final CardView panel, container;
        public final RelativeLayout panelContainer, content;

        SheetPanel(CardView card, RelativeLayout page) {
            this.panel = this.container = card;
            this.panelContainer = this.content = page;
        }
    }

    public final RelativeLayout root, rootView;
    public final AudioControlsBinding playerBinding, audioPlayer, audioControls, controls, audioBar;
    public final LinearLayout contentLayout, splitLayout, contentView;
    public final WebView questionWebView;
    public final View dividerView, resizeHandle;
    public final LinearLayout leftPanel, answerContainer, explainPanel, resizableLayout;
    public final WebView answerWebView;
    public final CardPagerBinding cardPager, explainCard;
    public final SheetPanel panelLayout, resizePanel;
    public final View overlayView;
    public final LinearLayout loadingView, downloadLayout;
    public final ProgressBar contentGroup, loadingProgress;
    public final TextView loadErrorText, errorText;
    public final TextView retryButton;

    private ExamBinding3(RelativeLayout root) {
        this.root = this.rootView = root;
        playerBinding = audioPlayer = audioControls = controls = audioBar
                = AudioControlsBinding.bind(ExamBinding2.find(root, R.id.exam_audio_bar));
        contentLayout = splitLayout = contentView = ExamBinding2.find(root, R.id.exam_split);
        questionWebView = ExamBinding2.find(root, R.id.exam_question_web);
        dividerView = resizeHandle = ExamBinding2.find(root, R.id.exam_divider);
        leftPanel = answerContainer = explainPanel = resizableLayout = ExamBinding2.find(root, R.id.exam_answer_panel);
        answerWebView = ExamBinding2.find(root, R.id.exam_answer_web);
        CardView card = ExamBinding2.find(root, R.id.exam_answer_card);
        cardPager = explainCard = CardPagerBinding.bind(card);
        panelLayout = resizePanel = new SheetPanel(card, root);
        overlayView = ExamBinding2.find(root, R.id.exam_overlay);
        loadingView = downloadLayout = ExamBinding2.find(root, R.id.exam_loading);
        contentGroup = loadingProgress = ExamBinding2.find(root, R.id.exam_progress);
        loadErrorText = errorText = ExamBinding2.find(root, R.id.exam_error);
        retryButton = ExamBinding2.find(root, R.id.exam_retry);
    }

    /** Inflates without attaching; the fragment returns getRoot() from onCreateView. */
    public static ExamBinding3 inflate(LayoutInflater inflater, ViewGroup parent) {
        return new ExamBinding3((RelativeLayout) inflater.inflate(R.layout.fragment_exam_question_split, parent, false));
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
