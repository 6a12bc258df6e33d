/*
 * A swipe-card question view: the constructor inflates the card layout, finds its six required
 * child views, builds the binding, parses the question JSON and resolves the question audio path.
 * On attach it plays that audio, styles the card, and shows either a stroke SVG or plain question
 * text plus an answer line in text-first or kana-first order. Swiping the card reports a correct
 * answer through CardSwipeListener, and tapping it replays the audio through AudioClickListener.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.data.lesson_heyj.Content;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.helper.GradientDrawableUtils;
import com.belmevex.mytest.view.SVGCanvasView;
import com.belmevex.mytest.view.other.SwipeCardView;
import com.belmevex.mytest.view.text_view.CustomTextViewFontJp;
import com.google.gson.Gson;

import databinding.SwipeCardQuestionBinding;
import listener.QuestionListener;
import listener.SpeakListener;
import views.ViewFinder;
import ui.widget.AlphabetOverlayView;

public class TranscribleCardView extends AlphabetOverlayView {
    public final Content content;
    /**
     * Set to an empty SpeakListener at the start of the constructor; AudioClickListener acts only
     * when this is non-null.
     */
    public final SpeakListener listener;
    public final QuestionListener callback;
    public final QuestionsAlphabetActivity activity;
    /**
     * Resolved path of the question audio; empty means nothing to play, which both attach and tap
     * check.
     */
    public final String questionAudio;
    public final SwipeCardQuestionBinding binding;
    /**
     * Selects the layout of the question: when true the kana is asked and the text leads the
     * answer line, when false the text is asked and the kana leads.
     */
    public boolean textFirst = true;

    public TranscribleCardView(QuestionsAlphabetActivity activity, String strData, QuestionListener callback, String audioFolder, boolean textFirst) {
        super(activity);
        listener = new SpeakListener() {};
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated without attaching and then added, so the inflated root is the view handed to
        // the binding.
        View view = inflater.inflate(R.layout.view_transcrible_card, this, false);
        addView(view);
        // Each id is stored before its lookup; the first missing view ends the nesting with id
        // still holding that view's id, which the exception below names.
        int id = R.id.card_item_nghe_doc_pham_am_hoa_co_svg_path;
        SwipeCardView cardView = (SwipeCardView) ViewFinder.findChildView(id, view);
        if (cardView != null) {
            id = R.id.card_item_nghe_doc_pham_am_hoa_co_svg_btn_speaker;
            // The ImageView and RelativeLayout lookups only check that the views exist; neither is
            // passed to the binding.
            ImageView imageView = (ImageView) ViewFinder.findChildView(id, view);
            if (imageView != null) {
                id = R.id.doc_phien_am_chon_chu_cai;
                RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildView(id, view);
                if (relativeLayout != null) {
                    id = R.id.txt_card_item_nghe_doc_pham_am_hoa_co_svg_path_num_char_q;
                    CustomTextViewFontJp customTextViewFontJp = (CustomTextViewFontJp) ViewFinder.findChildView(id, view);
                    if (customTextViewFontJp != null) {
                        id = R.id.txt_card_item_nghe_doc_pham_am_hoa_co_svg_path_text_q;
                        CustomTextViewFontJp customTextViewFontJp1 = (CustomTextViewFontJp) ViewFinder.findChildView(id, view);
                        if (customTextViewFontJp1 != null) {
                            id = R.id.v_card_item_nghe_doc_pham_am_hoa_co_svg_path;
                            SVGCanvasView svgCanvasView = (SVGCanvasView) ViewFinder.findChildView(id, view);
                            if (svgCanvasView != null) {
                                // The binding is built only after all six views are found; its
                                // root is cast to FrameLayout, so the layout's root must be one.
                                binding = new SwipeCardQuestionBinding((FrameLayout) view, cardView, customTextViewFontJp, customTextViewFontJp1, svgCanvasView);
                                this.activity = activity;
                                this.content = new Gson().fromJson(strData, Content.class);
                                this.textFirst = textFirst;
                                this.callback = callback;
                                // Needs content already parsed; the same resolved path is reused
                                // on attach and on tap.
                                questionAudio = DialogHelper.resolveAudioPath(getContext(), 0, audioFolder, content.getAudioQuestion());
                                // This return is the only normal exit; falling through means a
                                // required view was missing.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored id into its full resource name for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Audio starts each time the view attaches, before the card is styled.
        if (!questionAudio.isEmpty() && activity != null)
            activity.playAudio(questionAudio, null, null);

        Context context = getContext();
        // Rounded rectangle filled with color_card_back_ground, corner radius 16 scaled by
        // DialogHelper.scaleDimension for this context.
        binding.swipeCard.setBackground(GradientDrawableUtils.createDrawable("RECTANGLE", ContextCompat.getColor(context, R.color.color_card_back_ground), null, null, DialogHelper.scaleDimension(16.0F, context)));

        binding.swipeCard.setOnCardSwipedListener(new CardSwipeListener(this));

        boolean night = helper.isDarkMode();

        // Null fields become empty strings, so the checks below need no null tests.
        String kana = content.getKanaQuestion() != null ? content.getKanaQuestion() : "";
        String text = content.getTextQuestion() != null ? content.getTextQuestion() : "";
        String roman = content.getRomajiQuestion() != null ? content.getRomajiQuestion() : "";
        String svg = "";

        // Both branches need all three strings non-empty; with text "A", kana "B" and romaji "C",
        // text-first shows "A/ B/ C" and asks "B". If any is empty, svg stays empty and the text
        // view shows whatever text it already had.
        if (textFirst && !kana.isEmpty() && !text.isEmpty() && !roman.isEmpty()) {
            String data = text + "/ " + kana + "/ " + roman;
            binding.txtAnswer.setText(data);
            binding.txtQuestion.setText(kana);
            svg = DialogHelper.getStrokeSvg(activity, kana);
        } else if (!textFirst && !kana.isEmpty() && !text.isEmpty() && !roman.isEmpty()) {
            String data = kana + "/ " + text + "/ " + roman;
            binding.txtAnswer.setText(data);
            binding.txtQuestion.setText(text);
            svg = DialogHelper.getStrokeSvg(activity, text);
        }

        // A non-empty stroke SVG replaces the question text; otherwise the text view is shown and
        // the SVG view hidden.
        if (!svg.isEmpty()) {
            binding.txtQuestion.setVisibility(GONE);
            binding.svgView.setVisibility(VISIBLE);
            binding.svgView.init(svg);
        } else {
            binding.txtQuestion.setVisibility(VISIBLE);
            binding.svgView.setVisibility(GONE);
        }

        // Stroke color follows the theme: black in light mode, white in dark mode.
        binding.svgView.setColor(!night ? "#000000" : "#FFFFFF");
        // The tap only replays audio; answering happens through the swipe listener set above.
        binding.swipeCard.setOnClickListener(new AudioClickListener(this));
    }
}
