/*
 * Shows the alphabet loaded from the alphabet.json asset as a five-column grid and plays the sound
 * of each entry, either for one tapped cell or as a sequence. A tapped cell goes through
 * playbackListener, which ends any sequence, moves the green highlight to that cell and plays a
 * recorded file or falls back to speech. A row icon in line_audio_right calls startPlaying, which
 * sets the first grid position. From there playItem highlights and plays that position, and
 * playRunnable clears the highlight, steps to the next position and calls playItem again. The
 * sequence ends when stopPlaying sets the shared playLine, playIndex and playPosition back to -1.
 */
package com.belmevex.mytest.fragment.beginner.alphabet;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.FragmentSwitchCallback;
import com.belmevex.mytest.activity.beginner.SummaryAlphabetActivity;
import com.belmevex.mytest.adapter.beginner.alphabet.AlphabetAdapter;
import com.belmevex.mytest.data.beginner.AlphabetObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import listener.PlaybackListener;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * The ButterKnife annotations below take R ids, colors and drawables, which this lint check flags
 * as non-constant resource ids.
 */
@SuppressLint("NonConstantResourceId")
public class AlphabetFragment extends BaseEventFragment {

    /**
     * These views and resources are filled by AlphabetFragment_ViewBinding when onCreateView calls
     * ButterKnife.bind, so they are null before that.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycle_alphabet)
    RecyclerView recycle_alphabet;
    @BindView(R.id.line_audio_right)
    LinearLayout line_audio_right;
    @BindView(R.id.line_audio_top)
    LinearLayout line_audio_top;
    @BindView(R.id.line_audio_bottom)
    LinearLayout line_audio_bottom;

    /**
     * colorTextBlack is the normal day text color. colorWhite is the normal night text color and
     * the day background of row icons. colorGreen marks the cell or icon being played.
     */
    @BindColor(R.color.color_text_black_2)
    int colorTextBlack;
    @BindColor(R.color.color_white_2)
    int colorWhite;
    @BindColor(R.color.color_green_2)
    int colorGreen;
    @BindDrawable(R.drawable.ic_pause_2)
    Drawable ic_pause;
    /**
     * The _7_1 backgrounds mark a highlighted cell and the _7 backgrounds restore a normal one,
     * each in a day and a night version picked by nightMode.
     */
    @BindDrawable(R.drawable.bg_button_white_7_1_2)
    Drawable bg_button_white_7_1;
    @BindDrawable(R.drawable.bg_button_white_7_1_night_2)
    Drawable bg_button_white_7_1_night;
    @BindDrawable(R.drawable.bg_button_white_7)
    Drawable bg_button_white_7_light;
    @BindDrawable(R.drawable.bg_button_white_7_night_2)
    Drawable bg_button_white_7_night;
    @BindDrawable(R.drawable.ic_play_alphabet_2)
    Drawable ic_play_alphabet;

    /**
     * Raw list of AlphabetObject parsed in onViewCreated; grid position n is element n, so its row
     * is n / 5 and its column n % 5.
     */
    public ArrayList alphabets;
    /**
     * 1 when preferences.isDarkMode() is true, otherwise 0; every color and background choice
     * compares it with 0.
     */
    public int nightMode;
    /**
     * The "ID" argument, passed to DialogHelper.getAudioPath to find recorded audio; when it is
     * null, a tapped cell is spoken by AudioPlayer instead.
     */
    public String dataId;
    /**
     * While null, playbackListener ignores taps on cells; otherwise it receives onIndexChange(0)
     * before playback starts.
     */
    public FragmentSwitchCallback audioController;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v_m = inflater.inflate(R.layout.fragment_alphabet, container, false);
        ButterKnife.bind(this, v_m);
        return v_m;
    }

    @Override
    public final void onDestroyView() {
        // A queued playback step would touch the old view's cells.
        handler.removeCallbacks(playRunnable);
        // With all three at -1, any later run of playRunnable leaves at its first check instead of
        // touching old cells.
        playLine = playIndex = playPosition = -1;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            dataId = args.getString("ID");
            nightMode = preferences.isDarkMode() ? 1 : 0;
            if (getActivity() != null) {
                // Stays empty if reading the asset throws, which leads to an empty list below, as
                // malformed JSON does.
                String jsonFileString = "";
                try {
                    jsonFileString = DialogHelper.readAssetFile(getActivity(), "alphabet.json");
                } catch (IOException ignored) {
                }
                if (!jsonFileString.isEmpty()) {
                    // The TypeToken carries the element type so Gson builds AlphabetObject
                    // instances rather than generic maps.
                    Type type = new TypeToken<ArrayList<AlphabetObject>>() {
                    }.getType();
                    try {
                        alphabets = new Gson().fromJson(jsonFileString, type);
                    } catch (JsonSyntaxException e) {
                        alphabets = new ArrayList<>();
                    }
                } else alphabets = new ArrayList<>();

                // Sizes are scaled for this device by DialogHelper: 2 for the gap under each row
                // icon, 3 for its side padding, 102 for its height.
                int marginBottom = (int) DialogHelper.scaleDimension(2, getActivity());
                int padding = (int) DialogHelper.scaleDimension(3, getActivity());
                int height = (int) DialogHelper.scaleDimension(102, getActivity());
                // One play icon per grid row, rounding up for a partial last row: 46 entries give
                // 9 full rows plus 1, so 10 icons.
                int quotient = alphabets.size() / 5;
                int remainder = alphabets.size() % 5;
                int lines = quotient + (remainder == 0 ? 0 : 1);
                for (int i = 0; i < lines; i++) {
                    ImageView icon = new ImageView(getContext());
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    lp.setMargins(0, 0, 0, marginBottom);
                    icon.setPadding(padding, 0, padding, 0);
                    icon.setLayoutParams(lp);
                    icon.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
                    icon.setImageDrawable(ic_play_alphabet);
                    line_audio_right.addView(icon);
                }

                // The adapter gets itemClickListener and playbackListener for cell events, plus
                // nightMode and preferences.isHiraAlphabet() for its own drawing.
                AlphabetAdapter adapter = new AlphabetAdapter(alphabets, this.itemClickListener, this.playbackListener, nightMode, preferences.isHiraAlphabet());
                recycle_alphabet.setHasFixedSize(true);
                // These five columns must match the 5 used in every row count and position step of
                // this class.
                recycle_alphabet.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                recycle_alphabet.setAdapter(adapter);

                // Each icon starts playback of its own row; index is copied because the lambda can
                // only capture an effectively final value.
                for (int i = 0; i < line_audio_right.getChildCount(); i++) {
                    int index = i;
                    line_audio_right.getChildAt(index).setOnClickListener(view1 -> AlphabetFragment.this.startPlaying(line_audio_right, 2, index));
                }
            }
        }
    }

    /**
     * Grid position highlighted by a single tap, or -1; both playbackListener and startPlaying
     * clear the previous one.
     */
    public int selectedPosition = -1;
    /**
     * Handed to the adapter as its item click listener.
     */
    public final AlphabetAudioController itemClickListener = new AlphabetAudioController(this);

    /**
     * Runs for a tapped cell with its position and text. It first ends any sequence so only one
     * cell stays green, then moves the highlight unless the same cell was tapped again, then plays
     * the text.
     */
    public final PlaybackListener playbackListener = (position, textQues) -> {
        if (audioController == null) return;
        audioController.onIndexChange(0);
        this.handler.removeCallbacks(this.playRunnable);
        stopPlaying(this.playLine, this.playIndex);
        if (position != selectedPosition) {
            if (selectedPosition >= 0) {
                AlphabetAdapter.MyViewHolder holder1 = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(selectedPosition);
                if (holder1 != null) {
                    holder1.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                    holder1.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
                }
            }
            AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                holder.text_ques.setTextColor(colorGreen);
            }
            selectedPosition = position;
        }
        // Recorded audio plays only when dataId is set, a path is found and the host is
        // SummaryAlphabetActivity; every other case speaks textQues through AudioPlayer.
        if (dataId != null && getContext() != null) {
            String pathFile = DialogHelper.getAudioPath(getContext(), dataId, textQues);
            if (!pathFile.isEmpty() && getActivity() != null && getActivity() instanceof SummaryAlphabetActivity) {
                ((SummaryAlphabetActivity) getActivity()).playAudio(pathFile, null, null);
            } else if (getContext() != null) AudioPlayer.speak(getContext(), textQues, null);
        } else if (getContext() != null) AudioPlayer.speak(getContext(), textQues, null);
    };

    // line being played: 1 top, 2 right, 3 bottom, -1 none
    public int playLine = -1;
    /**
     * playIndex is the active icon of that line and playPosition the grid position now sounding;
     * all three are -1 when idle.
     */
    public int playIndex = -1;
    public int playPosition = -1;
    /**
     * Tied to the thread that built the fragment; playRunnable is removed from it whenever
     * playback restarts or stops, or the view is destroyed.
     */
    public final Handler handler = new Handler();
    public final Runnable playRunnable = new Runnable() {
        @Override
        public final void run() {
            // Nothing to advance when playback is idle or the activity is finishing.
            if (playLine == -1 && playIndex == -1 && playPosition == -1 || (getActivity() != null && getActivity().isFinishing())) {
                handler.removeCallbacks(this);
                return;
            }

            AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(playPosition);
            if (holder != null) {
                holder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                holder.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
            }

            if (playLine == 1) playPosition = playPosition + 5;
            else if (playLine == 3) playPosition = playPosition - 5;
            else if (playLine == 2) playPosition += 1;

            playItem(playPosition);
        }
    };
    /**
     * Passed as the completion callback to playAudio and AudioPlayer.speak for items of a
     * sequence.
     */
    public final AlphabetAudioController speakCallback = new AlphabetAudioController(this);

    /**
     * Starts playback from icon index of line, where lineType is 1 for top, 2 for right and 3 for
     * bottom; tapping the icon already playing stops it instead.
     */
    public final void startPlaying(LinearLayout line, int lineType, int index) {
        handler.removeCallbacks(playRunnable);

        // Without this, a single-tap highlight would stay green beside the sequence.
        if (selectedPosition >= 0) {
            AlphabetAdapter.MyViewHolder holder1 = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(selectedPosition);
            if (holder1 != null) {
                holder1.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                holder1.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
            }
            selectedPosition = -1;
        }

        if (playLine == lineType && playIndex == index) {
            if (playLine != -1 && playIndex != -1) stopPlaying(playLine, playIndex);
            return;
        }
        ImageView icon = (ImageView) line.getChildAt(index);
        icon.setBackgroundColor(colorGreen);
        icon.setImageDrawable(ic_pause);
        // Resets the earlier icon and cell before the state below is replaced.
        if (playLine != -1 && playIndex != -1) stopPlaying(playLine, playIndex);

        playLine = lineType;
        playIndex = index;
        // Top icons start at their column in row 0, and right icons at the first cell of their
        // row.
        if (lineType == 1) playPosition = index;
        else if (lineType == 3) {
            // Bottom icons start in the last row, or one row up if that row is too short to have
            // column index. With 46 entries and index 2, quotient is 9 and 46 < 48, so the start
            // is 45 - 2 - 1 = 42, column 2 of row 8. With index 0, 46 < 46 fails and the start is
            // 45.
            int quotient = alphabets.size() / 5;
            if (alphabets.size() < (quotient * 5) + index + 1) {
                playPosition = (quotient * 5) - (5 - (index + 1)) - 1;
            } else playPosition = quotient * 5 + index;
        } else if (lineType == 2) playPosition = index * 5;
        else return;
        if (audioController != null) audioController.onIndexChange(0);

        playItem(playPosition);
    }

    /**
     * Plays position, or ends the sequence when it falls outside the list or, for a row, passes
     * the row's last column: row 3 covers 15 to 19, so playback stops at 20.
     */
    public final void playItem(int position) {
        if (playLine == -1 && playIndex == -1) return;
        if (position < 0 || position > alphabets.size() - 1 || (playLine == 2 && position >= (playIndex + 1) * 5)) {
            stopPlaying(playLine, playIndex);
            return;
        }
        alphabets.size();
        if (getContext() != null) {
            AlphabetObject item = (AlphabetObject) alphabets.get(position);
            // Entries with an empty getKanaQues are skipped: the cell is cleared and the next
            // position, using the same step as playRunnable, is tried at once by recursion.
            if (item.getKanaQues().isEmpty()) {
                AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                if (holder != null) {
                    holder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                    holder.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
                }
                if (playLine == 1) position = position + 5;
                else if (playLine == 3) position = position - 5;
                else if (playLine == 2) position = position + 1;
                playPosition = position;
                playItem(position);
            } else {
                // Both branches below scroll, highlight and play; only a found audio path with
                // SummaryAlphabetActivity as host uses playAudio, and every other case uses
                // speech.
                String path_audio = DialogHelper.getAudioPath(getContext(), dataId, item.getKanaQues());
                if (!path_audio.isEmpty()) {
                    AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        int[] viewLocation = new int[2];
                        holder.itemView.getLocationOnScreen(viewLocation);
                        // Scrolls by the cell's screen y minus a third of the screen height, so
                        // the cell ends up near the upper third.
                        nestedScrollView.smoothScrollBy(0, viewLocation[1] - preferences.getHeightScreen() / 3);
                    }
                    holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        holder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                        holder.text_ques.setTextColor(colorGreen);
                    }

                    if (getActivity() != null && getActivity() instanceof SummaryAlphabetActivity)
                        ((SummaryAlphabetActivity) getActivity()).playAudio(path_audio, null, speakCallback);
                    else AudioPlayer.speak(getContext(), item.getKanaQues(), speakCallback);
                } else if (getContext() != null) {
                    AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        int[] viewLocation = new int[2];
                        holder.itemView.getLocationOnScreen(viewLocation);
                        nestedScrollView.smoothScrollBy(0, viewLocation[1] - preferences.getHeightScreen() / 3);
                    }
                    holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                    if (holder != null) {
                        holder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                        holder.text_ques.setTextColor(colorGreen);
                    }
                    AudioPlayer.speak(getContext(), item.getKanaQues(), speakCallback);
                }
            }
        }
    }

    /**
     * Clears the highlight at playPosition if it is a valid index, returns icon index of the given
     * line to the play state and sets all play state to -1. For a lineType other than 1, 2 or 3
     * the state is left unchanged.
     */
    public final void stopPlaying(int lineType, int index) {
        if (playPosition >= 0 && playPosition < alphabets.size()) {
            AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(playPosition);
            if (holder != null) {
                holder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                holder.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
            }
        }
        if (lineType == 1) {
            ImageView icon = (ImageView) line_audio_top.getChildAt(index);
            icon.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
            icon.setImageDrawable(ic_play_alphabet);
            playLine = -1;
            playIndex = -1;
            playPosition = -1;
        } else if (lineType == 2) {
            ImageView icon = (ImageView) line_audio_right.getChildAt(index);
            icon.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
            icon.setImageDrawable(ic_play_alphabet);
            playLine = -1;
            playIndex = -1;
            playPosition = -1;
        } else if (lineType == 3) {
            ImageView icon = (ImageView) line_audio_bottom.getChildAt(index);
            icon.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
            icon.setImageDrawable(ic_play_alphabet);
            playLine = -1;
            playIndex = -1;
            playPosition = -1;
        }
    }
}
