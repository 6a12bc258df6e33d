/*
 * Shows a listening question with two answer cards: the question clip plays when the view
 * attaches, and the player taps the card whose text matches. The content arrives as JSON and Gson
 * parses it into a Content object; its answer lists fill the two cards, and its audio names are
 * resolved to paths. Every playback passes audioListener and onFinished. onFinished resets
 * waveFrame and, once a correct tap has set autoPlay, reports success through the
 * QuestionListener. Wrong taps report failure after 500 ms, and the answered flag blocks all input
 * after a correct tap.
 */
package com.belmevex.mytest.fragment.beginner.question;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.QuestionsAlphabetActivity;
import com.belmevex.mytest.data.lesson_heyj.Content;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.google.gson.Gson;

import java.util.List;

import app.callback2.Command;
import listener.QuestionListener;
import ui.widget.AlphabetOverlayView;

@SuppressLint("NonConstantResourceId")
public class ListenReadTranscribleChooseAlphabetFragment extends AlphabetOverlayView {
    /**
     * 0 for day and 1 for night, set from helper.isDarkMode() on each attach; onClick uses it to
     * pick the 32 background for a correct tap or the 34 background for a wrong one.
     */
    public int theme;
    /**
     * Tells which card is right: 1 for card1, 2 for card2. It is 0 before attach and after any
     * failure while the answer is read, and with 0 every card tap takes the wrong-answer branch.
     */
    public int correctAnswer = 0;
    /**
     * Picks the kana answer list instead of the plain answer list for the card texts; the
     * constructor argument overrides the true default.
     */
    public boolean useKana = true;
    /**
     * Selects playAudioSlow instead of playAudio for every clip; only the snail button changes it.
     */
    public boolean slowSpeed;
    /**
     * Set by a correct tap, so that when the next clip ends, onFinished reports a correct answer
     * 700 ms later. The speaker and snail buttons clear it so that their replays report nothing.
     */
    public boolean autoPlay;
    /**
     * -1 means the waves rest; any other value is the next animation step for animateWave.
     */
    public int waveFrame = -1;
    /**
     * Set only by a correct tap, after which it blocks every click, including the speaker and
     * snail buttons. Wrong taps leave it false, so the other card can still be tried.
     */
    public boolean answered;
    /**
     * Cleared by any wrong tap; nothing in this class sets it back to true.
     */
    public boolean correctSoFar = true;
    public static final int INITIAL_FRAME = 0;

    public final String audioDir;
    /**
     * Resolved once in the constructor with the theme code, so a later theme change does not
     * resolve it again.
     */
    public final String questionAudio;
    /**
     * Played after a wrong tap. With correctAnswer 1 it takes audio answer index 1, and with 2 it
     * takes index 0; it is then resolved with code 0 rather than the theme code.
     */
    public String answerAudio;

    public final QuestionListener callback;
    public final QuestionsAlphabetActivity activity;
    public final Content content;
    /**
     * Created without a looper argument, so it runs on the looper of the thread that builds the
     * view; the wave frames and the delayed onAnswered calls all go through it.
     */
    public final Handler handler = new Handler();

    @BindView(R.id.txt1)
    TextView txt1;
    @BindView(R.id.txt2)
    TextView txt2;

    @BindView(R.id.card1)
    CardView card1;
    @BindView(R.id.card2)
    CardView card2;

    @BindView(R.id.btn_read_slow)
    TextView btn_slow;
    @BindView(R.id.btn_read_normal)
    TextView btn_normal;

    @BindView(R.id.iv_wave_left)
    ImageView iv_wave_left;
    @BindView(R.id.iv_wave_right)
    ImageView iv_wave_right;

    // bgs
    @BindDrawable(R.drawable.bg_button_black)
    Drawable bg_button_black;

    @BindDrawable(R.drawable.bg_button_white_32_light)
    Drawable bg_button_white_32_light;

    @BindDrawable(R.drawable.bg_button_white_32_night)
    Drawable bg_button_white_32_night;

    @BindDrawable(R.drawable.bg_button_white_33_light)
    Drawable bg_button_white_33_light;

    @BindDrawable(R.drawable.bg_button_white_33_night)
    Drawable bg_button_white_33_night;

    @BindDrawable(R.drawable.bg_button_white_34_light)
    Drawable bg_button_white_34_light;

    @BindDrawable(R.drawable.bg_button_white_34_night)
    Drawable bg_button_white_34_night;

    @BindDrawable(R.drawable.ic_wave_left_9)
    Drawable ic_wave_left_9;

    @BindDrawable(R.drawable.ic_wave_right_9)
    Drawable ic_wave_right_9;

    @BindDrawable(R.drawable.ic_wave_left_8)
    Drawable ic_wave_left_8;

    @BindDrawable(R.drawable.ic_wave_right_8)
    Drawable ic_wave_right_8;

    @BindDrawable(R.drawable.ic_wave_left_7)
    Drawable ic_wave_left_7;

    @BindDrawable(R.drawable.ic_wave_right_7)
    Drawable ic_wave_right_7;

    @BindDrawable(R.drawable.ic_wave_left_6)
    Drawable ic_wave_left_6;

    @BindDrawable(R.drawable.ic_wave_right_6)
    Drawable ic_wave_right_6;

    @BindDrawable(R.drawable.ic_wave_left_5)
    Drawable ic_wave_left_5;

    @BindDrawable(R.drawable.ic_wave_right_5)
    Drawable ic_wave_right_5;

    @BindDrawable(R.drawable.ic_wave_left_4)
    Drawable ic_wave_left_4;

    @BindDrawable(R.drawable.ic_wave_right_4)
    Drawable ic_wave_right_4;

    @BindDrawable(R.drawable.ic_wave_left_3)
    Drawable ic_wave_left_3;

    @BindDrawable(R.drawable.ic_wave_right_3)
    Drawable ic_wave_right_3;

    @BindDrawable(R.drawable.ic_wave_left_2)
    Drawable ic_wave_left_2;

    @BindDrawable(R.drawable.ic_wave_right_2)
    Drawable ic_wave_right_2;

    @BindDrawable(R.drawable.ic_wave_left_1)
    Drawable ic_wave_left_1;

    @BindDrawable(R.drawable.ic_wave_right_1)
    Drawable ic_wave_right_1;

    @BindDrawable(R.drawable.ic_wave_left_0)
    Drawable ic_wave_left_0;

    @BindDrawable(R.drawable.ic_wave_right_0)
    Drawable ic_wave_right_0;

    /**
     * Passed as the listener to every playback started here.
     */
    public final CardSwipeListener audioListener = new CardSwipeListener(this);

    /**
     * Handed to every playback as its finish callback. It always stops the wave animation, but
     * reports success only when autoPlay is set.
     */
    public final Command onFinished = new Command() {
        @Override
        public final void execute() {
            waveFrame = -1;
            // A wrong tap reports false itself after 500 ms and leaves autoPlay false, so a result
            // only comes from here after a correct tap.
            if (autoPlay) handler.postDelayed(() -> callback.onAnswered(true), 700);
        }
    };

    public ListenReadTranscribleChooseAlphabetFragment(QuestionsAlphabetActivity activity,
                                                       String contentString,
                                                       QuestionListener callback,
                                                       String audioDir, boolean useKana) {
        super(activity);
        // View.inflate with this as root attaches the layout to this view. The returned root is
        // bound at once, so the fields are ready before anything else uses them.
        ButterKnife.bind(this, View.inflate(getContext(), R.layout.fragment_listen_read_transcrible_choose_alphabet, this));
        this.activity = activity;
        // Gson maps the JSON string onto Content; a malformed string makes the constructor throw.
        this.content = new Gson().fromJson(contentString, Content.class);
        this.audioDir = audioDir;
        // helper is read here directly, because theme is not set until onAttachedToWindow.
        this.questionAudio = DialogHelper.resolveAudioPath(getContext(), helper.isDarkMode() ? 1 : 0, audioDir, content.getAudioQuestion());
        this.callback = callback;
        this.useKana = useKana;
    }

    /**
     * Shows only the button for the current speed and replays the question at that speed,
     * resetting the wave first. With no activity or an empty question path, only the buttons
     * change.
     */
    private void setSpeed(boolean slow){
        slowSpeed = slow;
        btn_slow.setVisibility(slow ? VISIBLE : GONE);
        btn_normal.setVisibility(slow ? GONE : VISIBLE);
        if (activity != null && questionAudio != null && !questionAudio.isEmpty()) {
            waveFrame = -1;
            if (slow)
                QuestionsAlphabetActivity.playAudioSlow(activity, questionAudio, audioListener, onFinished);
            else
                activity.playAudio(questionAudio, audioListener, onFinished);
        }
    }

    /**
     * Index 0 fills txt1 (card1) and index 1 fills txt2 (card2); a null or empty entry keeps the
     * layout's text. The list must hold at least two entries, or get throws
     * IndexOutOfBoundsException.
     */
    private void setupHiraOrKata(List<String> ls){
        if (ls.get(0)!=null && !ls.get(0).isEmpty())
            txt1.setText(ls.get(0));
        if (ls.get(1)!=null && !ls.get(1).isEmpty())
            txt2.setText(ls.get(1));
    }

    /**
     * Draws one wave frame and schedules itself again in 100 ms, so it loops until waveFrame
     * becomes -1; the next call then shows the resting frames and does not schedule itself again.
     */
    public final void animateWave() {
        if (waveFrame == -1) {
            iv_wave_left.setImageDrawable(ic_wave_left_0);
            iv_wave_right.setImageDrawable(ic_wave_right_0);
            return;
        }
        // Nine frames cycle: waveFrame 0 to 8 show drawables 1 to 9, and waveFrame 10 gives frame
        // 1, so drawables 2 show again.
        int frame = waveFrame % 9;
        switch (frame) {
            case 0:
                iv_wave_left.setImageDrawable(ic_wave_left_1);
                iv_wave_right.setImageDrawable(ic_wave_right_1);
                break;
            case 1:
                iv_wave_left.setImageDrawable(ic_wave_left_2);
                iv_wave_right.setImageDrawable(ic_wave_right_2);
                break;
            case 2:
                iv_wave_left.setImageDrawable(ic_wave_left_3);
                iv_wave_right.setImageDrawable(ic_wave_right_3);
                break;
            case 3:
                iv_wave_left.setImageDrawable(ic_wave_left_4);
                iv_wave_right.setImageDrawable(ic_wave_right_4);
                break;
            case 4:
                iv_wave_left.setImageDrawable(ic_wave_left_5);
                iv_wave_right.setImageDrawable(ic_wave_right_5);
                break;
            case 5:
                iv_wave_left.setImageDrawable(ic_wave_left_6);
                iv_wave_right.setImageDrawable(ic_wave_right_6);
                break;
            case 6:
                iv_wave_left.setImageDrawable(ic_wave_left_7);
                iv_wave_right.setImageDrawable(ic_wave_right_7);
                break;
            case 7:
                iv_wave_left.setImageDrawable(ic_wave_left_8);
                iv_wave_right.setImageDrawable(ic_wave_right_8);
                break;
            case 8:
                iv_wave_left.setImageDrawable(ic_wave_left_9);
                iv_wave_right.setImageDrawable(ic_wave_right_9);
                break;
        }
        waveFrame++;
        handler.postDelayed(() -> animateWave(), 100);
    }

    /**
     * Runs on every attach: it refreshes theme, reads the correct answer, resolves the answer clip
     * and plays the question, then fills the card texts even if reading the answer failed.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        theme = helper.isDarkMode() ? 1 : 0;
        List<String> hiragana = content.getAnswer();
        List<String> katakana = content.getKanaAnswer();
        try {
            // Only the first entry of the correct-answer list is used; a non-number, an empty list
            // or a null throws into the catch.
            correctAnswer = Integer.parseInt(content.getCorectAnswer().get(0));
            if (correctAnswer == 1)
                answerAudio = content.getAudioAnswer().get(1);
            else if (correctAnswer == 2)
                answerAudio = content.getAudioAnswer().get(0);
            answerAudio = DialogHelper.resolveAudioPath(getContext(), 0, audioDir, answerAudio);
            if (activity != null) {
                if (slowSpeed)
                    QuestionsAlphabetActivity.playAudioSlow(activity, questionAudio, audioListener, onFinished);
                else
                    activity.playAudio(questionAudio, audioListener, onFinished);
            }
        } catch (Exception e) {
            // Any exception in the block, even one after a successful parse, leaves correctAnswer
            // at 0; playback is skipped when the failure comes before it.
            correctAnswer = 0;
        }
        //hiragana or katakana
        if (useKana) setupHiraOrKata(katakana);
        else setupHiraOrKata(hiragana);
    }

    @OnClick({R.id.card1, R.id.card2, R.id.btn_speaker, R.id.btn_snail})
    public void onClick(View view) {
        // A correct tap ends all input here. Before that, each card disables itself after its own
        // tap, so it cannot be chosen twice.
        if (answered) return;
        switch (view.getId()) {
            case R.id.card1:
                card1.setClickable(false);
                // Right card: the question clip is replayed with autoPlay set, so onFinished
                // reports true 700 ms after it ends.
                if (correctAnswer == 1) {
                    answered = true;
                    autoPlay = true;
                    if (activity != null) {
                        if (slowSpeed)
                            QuestionsAlphabetActivity.playAudioSlow(activity, questionAudio, audioListener, onFinished);
                        else
                            activity.playAudio(questionAudio, audioListener, onFinished);
                    }
                    card1.setClickable(false);
                    card1.setBackground(theme == 0 ? bg_button_white_32_light : bg_button_white_32_night);
                } else {
                    // Wrong card: the answer clip plays, the card gets the 34 background and a
                    // shake, and its text turns grey. False is reported after 500 ms, whether or
                    // not the clip has finished.
                    correctSoFar = false;
                    if (activity != null) {
                        if (slowSpeed)
                            QuestionsAlphabetActivity.playAudioSlow(activity, answerAudio, audioListener, onFinished);
                        else
                            activity.playAudio(answerAudio, audioListener, onFinished);
                    }
                    card1.setBackground(theme == 0 ? bg_button_white_34_light : bg_button_white_34_night);
                    Animation animation = AnimationUtils.loadAnimation(activity,R.anim.shake_card);
                    card1.startAnimation(animation);
                    handler.postDelayed(() -> callback.onAnswered(false), 500);
                    txt1.setTextColor(Color.GRAY);
                }
                break;
            case R.id.card2:
                card2.setClickable(false);
                // Mirrors the card1 branch, using correctAnswer 2, card2 and txt2.
                if (correctAnswer == 2) {
                    answered = true;
                    autoPlay = true;
                    if (activity != null) {
                        if (slowSpeed)
                            QuestionsAlphabetActivity.playAudioSlow(activity, questionAudio, audioListener, onFinished);
                        else
                            activity.playAudio(questionAudio, audioListener, onFinished);
                    }
                    card2.setBackground(theme == 0 ? bg_button_white_32_light : bg_button_white_32_night);
                } else {
                    correctSoFar = false;
                    if (activity != null) {
                        if (slowSpeed)
                            QuestionsAlphabetActivity.playAudioSlow(activity, answerAudio, audioListener, onFinished);
                        else
                            activity.playAudio(answerAudio, audioListener, onFinished);
                    }
                    card2.setBackground(theme == 0 ? bg_button_white_34_light : bg_button_white_34_night);
                    Animation animation = AnimationUtils.loadAnimation(activity,R.anim.shake_card);
                    card2.startAnimation(animation);
                    handler.postDelayed(() -> callback.onAnswered(false), 500);
                    txt2.setTextColor(Color.GRAY);
                }
                break;
            case R.id.btn_speaker:
                // With no question clip there is nothing to replay.
                if (questionAudio == null || questionAudio.isEmpty()) return;
                // Cleared so that this replay cannot report an answer when it finishes.
                autoPlay = false;
                if (activity != null) {
                    if (slowSpeed)
                        QuestionsAlphabetActivity.playAudioSlow(activity, questionAudio, audioListener, onFinished);
                    else
                        activity.playAudio(questionAudio, audioListener, onFinished);
                }
                break;
            case R.id.btn_snail:
                autoPlay = false;
                // setSpeed flips the speed and replays the question at the new speed.
                setSpeed(!slowSpeed);
                break;
        }
    }
}
