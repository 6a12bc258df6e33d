/*
 * Fragment for a listen-and-speak exercise. It reads a question passed as JSON in its arguments,
 * shows the main and secondary text, and wires each control to a ListenGameClickListener kind.
 * Recording state, playback state and recognized text live in public fields that the callback and
 * runnable classes read and change. A TextSpeaker is created per question, and its play and error
 * callbacks start and stop a wave animation that cycles through nine drawable pairs on the main
 * looper. onDestroy stops the animation and releases the recorder and player.
 */
package com.belmevex.mytest.fragment.theory.game;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.theory.game.TheoryResultCallback;
import com.belmevex.mytest.data.theory.game.ObjectGameChooseWord;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import app.callback2.Command;

/**
 * Views and drawables are filled in by ButterKnife.bind in onViewCreated. The fields are
 * package-private so that the binding class in this package can assign them.
 */
@SuppressLint("NonConstantResourceId")
public class ListenGameFragment extends BaseEventFragment {
    @BindView(R.id.tv_word)
    TextView tv_word;
    @BindView(R.id.tv_mean)
    TextView tv_mean;
    @BindView(R.id.btn_slow)
    TextView btn_slow;
    @BindView(R.id.btn_normal)
    TextView btn_normal;
    @BindView(R.id.btn_slow_hide)
    TextView iv_slow_hide;
    @BindView(R.id.btn_speed)
    RelativeLayout btn_speed;
    @BindView(R.id.layout_speaker)
    LinearLayout layout_speaker;
    @BindView(R.id.btn_start)
    CardView btn_start;

    @BindView(R.id.iv_wave_left)
    ImageView iv_wave_left;
    @BindView(R.id.iv_wave_right)
    ImageView iv_wave_right;
    @BindView(R.id.btn_hear)
    ImageView btn_hear;
    @BindView(R.id.btn_micro)
    ImageView btn_micro;
    @BindView(R.id.btn_ignore)
    TextView btn_ignore;
    @BindView(R.id.spin_kit_record)
    SpinKitView spin_kit_record;
    @BindView(R.id.spin_kit_play)
    SpinKitView spin_kit_play;

    /**
     * While either flag is true, ListenGameCallback kind 1 does nothing.
     */
    public boolean isRecording = false;
    public boolean isPlaying = false;

    /**
     * Starts empty; ListenGameCallback kind 1 returns early while it is still empty.
     */
    public String recognizedText = "";
    /**
     * onDestroy releases both media objects and sets them to null.
     */
    public MediaRecorder recorder = null;
    public MediaPlayer player = null;

    /**
     * Raw text of the jsonQues argument; onDestroy resets it to an empty string.
     */
    public String jsonQuestion;
    public TheoryResultCallback gameHost;
    public TextSpeaker textSpeaker;

    /**
     * Null when the argument is missing or not valid JSON. In that case no control gets a click
     * listener.
     */
    public ObjectGameChooseWord chooseWord;

    /**
     * Starts only from the stopped state (-1), so repeated play events cannot start a second 100
     * ms loop.
     */
    public final Command startWaveCallback = () -> {
        if (this.waveFrame == -1) {
            this.waveFrame = 0;
            animateWaves();
        }
    };

    /**
     * Only sets the flag. The next tick sees -1, draws the idle pair and posts nothing further.
     */
    public final Command stopWaveCallback = () -> {
        waveFrame = -1;
    };

    // Advances the wave animation one frame every 100 ms until waveFrame is reset to -1.
    public final void animateWaves() {
        // Once the fragment is detached the loop ends here without posting another tick.
        if (!isAdded()) return;
        if (waveFrame == -1) {
            iv_wave_left.setImageDrawable(ic_wave_left_0);
            iv_wave_right.setImageDrawable(ic_wave_right_0);

        } else {
            // waveFrame counts up and modulo 9 maps it to drawable pairs 1 to 9. For example,
            // waveFrame 10 gives 10 % 9 = 1, which shows the _2 pair.
            switch (waveFrame % 9) {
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
            // The next step is posted to the main looper as a ListenGameActionRunnable of kind 3,
            // 100 ms later.
            new Handler(Looper.getMainLooper()).postDelayed(new ListenGameActionRunnable(this, 3), 100);
        }
    }

    /**
     * -1 means stopped; 0 and above is the running frame counter.
     */
    public int waveFrame = -1;
    public boolean isCompleted = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_listen_game, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();
        // Without arguments, jsonQuestion stays null and no question is shown.
        if (args != null)
            jsonQuestion = args.getString("jsonQues");

        btn_start.setBackgroundResource(R.drawable.btn_purple_corners);

        if (jsonQuestion == null)
            chooseWord = null;
        else {
            // Malformed JSON is caught and handled like a missing question.
            try {
                chooseWord = new Gson().fromJson(jsonQuestion, ObjectGameChooseWord.class);
            } catch (JsonSyntaxException err) {
                chooseWord = null;
            }
        }

        if (chooseWord != null) {
            textSpeaker = new TextSpeaker();
            textSpeaker.playCallback = startWaveCallback;
            textSpeaker.errorCallback = stopWaveCallback;

            btn_ignore.setVisibility(View.VISIBLE);
            btn_start.setVisibility(View.INVISIBLE);
            // Text size is 14 sp plus the offset, falling back to 14 when the offset is 0 or would
            // give 0 or less. For example, offset 4 gives 18 sp, offset -3 gives 11 sp and offset
            // -14 gives 14 sp.
            int s = preferences.getFontSizeOffset();
            if (s == 0 || s + 14 <= 0) {
                tv_word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            } else {
                tv_word.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + s);
                tv_mean.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14 + s);
            }
            tv_word.setText(chooseWord.getTextMain());
            tv_mean.setText(chooseWord.getTextSecond());

            // Each control gets its own ListenGameClickListener kind, and that class decides what
            // each kind does.
            btn_start.setOnClickListener(new ListenGameClickListener(this, 2));
            btn_ignore.setOnClickListener(new ListenGameClickListener(this, 3));
            layout_speaker.setOnClickListener(new ListenGameClickListener(this, 4));
            btn_speed.setOnClickListener(new ListenGameClickListener(this, 0));
            btn_micro.setOnClickListener(new ListenGameClickListener(this, 1));
            btn_hear.setOnClickListener(new ListenGameClickListener(this, 5));
        }
    }

    @Override
    public void onDestroy() {
        // Setting waveFrame to -1 makes any tick already posted find the animation stopped.
        jsonQuestion = "";
        waveFrame = -1;
        // Released before super.onDestroy and set to null, so later null checks skip them.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /**
     * Loaded by the binding class from the root view's context. The _0 pair is the idle image and
     * _1 to _9 are the animation frames.
     */
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;
    @BindDrawable(R.drawable.ic_micro)
    Drawable ic_micro;
    @BindDrawable(R.drawable.ic_wave_left_0)
    Drawable ic_wave_left_0;
    @BindDrawable(R.drawable.ic_wave_right_0)
    Drawable ic_wave_right_0;
    @BindDrawable(R.drawable.ic_wave_left_1)
    Drawable ic_wave_left_1;
    @BindDrawable(R.drawable.ic_wave_right_1)
    Drawable ic_wave_right_1;
    @BindDrawable(R.drawable.ic_wave_left_2)
    Drawable ic_wave_left_2;
    @BindDrawable(R.drawable.ic_wave_right_2)
    Drawable ic_wave_right_2;
    @BindDrawable(R.drawable.ic_wave_left_3)
    Drawable ic_wave_left_3;
    @BindDrawable(R.drawable.ic_wave_right_3)
    Drawable ic_wave_right_3;
    @BindDrawable(R.drawable.ic_wave_left_4)
    Drawable ic_wave_left_4;
    @BindDrawable(R.drawable.ic_wave_right_4)
    Drawable ic_wave_right_4;
    @BindDrawable(R.drawable.ic_wave_left_5)
    Drawable ic_wave_left_5;
    @BindDrawable(R.drawable.ic_wave_right_5)
    Drawable ic_wave_right_5;
    @BindDrawable(R.drawable.ic_wave_left_6)
    Drawable ic_wave_left_6;
    @BindDrawable(R.drawable.ic_wave_right_6)
    Drawable ic_wave_right_6;
    @BindDrawable(R.drawable.ic_wave_left_7)
    Drawable ic_wave_left_7;
    @BindDrawable(R.drawable.ic_wave_right_7)
    Drawable ic_wave_right_7;
    @BindDrawable(R.drawable.ic_wave_left_8)
    Drawable ic_wave_left_8;
    @BindDrawable(R.drawable.ic_wave_right_8)
    Drawable ic_wave_right_8;
    @BindDrawable(R.drawable.ic_wave_left_9)
    Drawable ic_wave_left_9;
    @BindDrawable(R.drawable.ic_wave_right_9)
    Drawable ic_wave_right_9;
}
