/*
 * A multiple-choice question view: it parses the question JSON into Content, shows the romaji
 * prompt and a two-column grid of answer choices, and judges each tap against a 1-based correct
 * index. The constructor inflates and binds the layout and fixes the answers and correct index;
 * onAttachedToWindow reads the theme and builds the adapter whose rows choiceListener works on. A
 * correct tap hides the other choices, animates the chosen one and reports through
 * DelayedActionRunnable after 1200 ms; a wrong tap clears canAnswer and grays the choice through
 * HolderUpdateRunnable after 500 ms.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamchonchucai.AdapterChoose;
import com.belmevex.mytest.adapter.beginner.alphabet.docphienamchonchucai.ChooseClickListener;
import com.belmevex.mytest.data.lesson_heyj.Content;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.List;

import listener.QuestionListener;
import ui.widget.AlphabetOverlayView;

public class ReadTranscribeAndChooseAlphabet extends AlphabetOverlayView {
    public final Content content;
    public final QuestionListener callback;
    public final String audioFolder;
    public final QuestionsAlphabetActivity activity;
    /**
     * Choice labels for the grid: kana answers when showRomaji is true, plain answers otherwise;
     * its size bounds the loop that hides the other choices.
     */
    public final List<String> answers;
    /**
     * 1-based position of the right choice, or 0 when the first correct-answer entry is missing or
     * not a number; 0 never matches, since a tap always yields at least indexClick + 1 = 1.
     */
    public final int correctIndex;
    /**
     * Created on the constructing thread, so the delayed runnables run on that thread's looper.
     */
    public final Handler handler = new Handler();
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.txt_RomajiQuestion)
    TextView txt_RomajiQuestion;
    /**
     * 0 for light and 1 for dark; set on each attach and read by the click listener and by
     * HolderUpdateRunnable.
     */
    public int themeMode;
    @BindDrawable(R.drawable.bg_button_white_32_light_2)
    Drawable bg_button_white_32_light;
    @BindDrawable(R.drawable.bg_button_white_32_night_2)
    Drawable bg_button_white_32_night;
    @BindDrawable(R.drawable.bg_button_white_34_light_2)
    Drawable bg_button_white_34_light;
    @BindDrawable(R.drawable.bg_button_white_34_night_2)
    Drawable bg_button_white_34_night;
    @BindDrawable(R.drawable.bg_button_white_22_light)
    Drawable bg_button_white_22_light;
    @BindDrawable(R.drawable.bg_button_black_2)
    Drawable bg_button_black;

    /**
     * Starts true and turns false on the first wrong tap, with no reset; its value when the
     * correct choice is finally tapped is what gets reported, so a correct pick after a wrong one
     * is reported as false.
     */
    public boolean canAnswer = true;

    public ReadTranscribeAndChooseAlphabet(QuestionsAlphabetActivity activity, String strData, QuestionListener callBack, String audioFolder, boolean showRomaji) {
        super(activity);
        inflate(getContext(), R.layout.view_read_transcribe_and_choose_alphabet, this);
        ButterKnife.bind(this, this);

        this.activity = activity;
        this.content = new Gson().fromJson(strData, Content.class);
        this.audioFolder = audioFolder;
        this.callback = callBack;

        if (showRomaji) {
            answers = content.getKanaAnswer();
        } else {
            answers = content.getAnswer();
        }
        // Đáp án đúng (đánh số từ 1)
        int index;
        try {
            index = Integer.parseInt(content.getCorectAnswer().get(0));
        } catch (Exception ignored) {
            index = 0;
        }
        correctIndex = index;
    }

    public final ChooseClickListener choiceListener = new ChooseClickListener() {
        @Override
        public void onItemClick(int indexClick, AdapterChoose.MyViewHolder holder) {
            // indexClick is the 0-based adapter position and the audio list is read at that same
            // position, so it needs an entry for every choice.
            String audioName = content.getAudioAnswer().get(indexClick);
            String audioFile = DialogHelper.resolveAudioPath(getContext(), 0, audioFolder, audioName);
            // An empty resolved path only skips playback; the tap is still judged.
            if (!audioFile.isEmpty() && activity != null)
                activity.playAudio(audioFile, null, null);
            // Taps are 0-based and correctIndex is 1-based: with correctIndex 2, tapping the
            // second cell (indexClick 1) is correct.
            if (correctIndex == indexClick + 1) {
                holder.car_item_read_trans_choice_alpha.setBackground(themeMode == 0 ? bg_button_white_32_light : bg_button_white_32_night);
                for (int i = 0; i < answers.size(); i++) {
                    if (i != indexClick) {
                        // Rows with no bound holder at this moment return null and are skipped, so
                        // only rows currently bound are hidden.
                        AdapterChoose.MyViewHolder holder1 = (AdapterChoose.MyViewHolder) recycle.findViewHolderForAdapterPosition(i);
                        if (holder1 != null) {
                            holder1.itemView.setVisibility(GONE);
                            holder1.itemView.setClickable(false);
                        }
                    }
                }
                holder.itemView.setClickable(false);

                Animation animation;
                // Each of the first four positions gets its own animation; a position above 3 gets
                // none but still reports after the delay.
                switch (indexClick) {
                    case 0:
                        animation = AnimationUtils.loadAnimation(activity, R.anim.anim_animation_3);
                        holder.itemView.startAnimation(animation);
                        break;
                    case 1:
                        animation = AnimationUtils.loadAnimation(activity, R.anim.anim_animation_4);
                        holder.itemView.startAnimation(animation);
                        break;
                    case 2:
                        animation = AnimationUtils.loadAnimation(activity, R.anim.anim_animation_5);
                        holder.itemView.startAnimation(animation);
                        break;
                    case 3:
                        animation = AnimationUtils.loadAnimation(activity, R.anim.anim_animation_6);
                        holder.itemView.startAnimation(animation);
                        break;
                }

                // Action 1 makes DelayedActionRunnable call callback.onAnswered(canAnswer) 1200 ms
                // after the tap.
                handler.postDelayed(new DelayedActionRunnable(ReadTranscribeAndChooseAlphabet.this, 1), 1200);
            } else {
                // The wrong choice is disabled and made unclickable at once, and
                // HolderUpdateRunnable action 1 grays it 500 ms later, after anim_animation_7 has
                // started.
                canAnswer = false;
                holder.enabled = false;
                holder.car_item_read_trans_choice_alpha.setBackground(themeMode == 0 ? bg_button_white_34_light : bg_button_white_34_night);
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.anim_animation_7);
                holder.car_item_read_trans_choice_alpha.startAnimation(animation);
                holder.car_item_read_trans_choice_alpha.setClickable(false);
                handler.postDelayed(new HolderUpdateRunnable(ReadTranscribeAndChooseAlphabet.this, holder, 1), 500);
            }
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The theme is read on each attach, before the adapter below is built with it.
        themeMode = helper.isDarkMode() ? 1 : 0;

        // A null or empty romaji question leaves the prompt text as the layout set it.
        if (content.getRomajiQuestion() != null && !content.getRomajiQuestion().isEmpty())
            txt_RomajiQuestion.setText(content.getRomajiQuestion());

        // Two columns: positions 0 and 1 fill the first row, 2 and 3 the second.
        recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recycle.setHasFixedSize(true);
        // A new adapter with the current answers and themeMode is set on every attach; canAnswer
        // is not reset here.
        AdapterChoose adapter = new AdapterChoose(answers, choiceListener, themeMode);
        recycle.setAdapter(adapter);
        // The grid order does not flip in right-to-left locales.
        ViewCompat.setLayoutDirection(recycle, View.LAYOUT_DIRECTION_LTR);
    }
}
