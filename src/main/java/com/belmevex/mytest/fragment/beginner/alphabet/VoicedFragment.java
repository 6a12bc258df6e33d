/*
 * Shows voiced kana loaded from am_voice.json in a five-column grid and plays them either one at a
 * time on tap, or a whole line at a time from play buttons beside the grid. A line is described by
 * playDirection (1 walks down a column, 2 across a row, 3 up a column), playRow (the pressed
 * button's index) and currentPosition (the adapter position being played); all three are -1 when
 * idle. togglePlayback picks the start cell, playAtPosition highlights, scrolls and plays it,
 * skipping empty cells, advanceRunnable steps to the next cell, and stopPlayback restores the
 * button and resets the state.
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
import com.belmevex.mytest.adapter.beginner.alphabet.AlphabetAdapter.MyViewHolder;
import com.belmevex.mytest.data.beginner.AlphabetObject;
import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.utils.helper.DialogHelper;
import com.belmevex.mytest.utils.text_speak.AudioPlayer;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import listener.PlaybackListener;

@SuppressLint("NonConstantResourceId")
public class VoicedFragment extends BaseEventFragment {
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;

    @BindView(R.id.recycle_alphabet)
    RecyclerView recycle_alphabet;

    @BindColor(R.color.text_night)
    int colorTextBlack;
    @BindColor(R.color.white)
    int colorWhite;
    @BindColor(R.color.activated)
    int colorGreen;
    @BindDrawable(R.drawable.ic_play_alphabet)
    Drawable ic_play_alphabet;
    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;
    @BindDrawable(R.drawable.bg_button_white_7_light)
    Drawable bg_button_white_7_light;
    @BindDrawable(R.drawable.bg_button_white_7_night)
    Drawable bg_button_white_7_night;
    @BindDrawable(R.drawable.bg_button_white_7_1)
    Drawable bg_button_white_7_1;
    @BindDrawable(R.drawable.bg_button_white_7_1_night)
    Drawable bg_button_white_7_1_night;
    @BindView(R.id.line_audio_bottom)
    LinearLayout line_audio_bottom;
    @BindView(R.id.line_audio_top)
    LinearLayout line_audio_top;
    @BindView(R.id.line_audio_right)
    LinearLayout line_audio_right;

    /**
     * Set only in onViewCreated, and only when arguments and an activity are present; an
     * unreadable or malformed asset gives an empty list.
     */
    public ArrayList<AlphabetObject> alphabets;
    public String lessonId;
    /**
     * 0 for light and 1 for dark, taken from preferences; it picks every background and text color
     * used here.
     */
    public int nightMode;

    /**
     * Adapter position of the cell highlighted by a tap, or -1 when none is.
     */
    public int highlightedPosition = -1;

    /**
     * advanceRunnable does nothing while this is null; this class never assigns it.
     */
    public FragmentSwitchCallback playbackController;

    public final AlphabetAudioController2 adapterListener = new AlphabetAudioController2(this);

    // A tapped cell stops any line playback and is spoken on its own
    public final PlaybackListener speakCallback = (positionText, text) -> {
        // Any queued line step is dropped and the active line button is restored before the tap is
        // handled.
        this.handler.removeCallbacks(this.advanceRunnable);
        stopPlayback(this.playDirection, this.playRow);
        // Tapping the cell that is already highlighted replays it without restyling.
        if (positionText != highlightedPosition) {
            if (highlightedPosition >= 0) {
                // Returns null for a cell that is off screen, so its restyle is then skipped.
                MyViewHolder previousViewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(highlightedPosition);
                if (previousViewHolder != null) {
                    previousViewHolder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                    previousViewHolder.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
                }
            }

            MyViewHolder currentViewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(positionText);
            if (currentViewHolder != null) {
                currentViewHolder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                currentViewHolder.text_ques.setTextColor(colorGreen);
            }

            highlightedPosition = positionText;
        }
        // Recorded audio is played through the host activity only when a path is found and the
        // host is a SummaryAlphabetActivity; every other case falls back to speech with no
        // listener, so a tap never chains further steps.
        if (lessonId != null && getContext() != null) {
            String audioName = DialogHelper.getAudioPath(getContext(), lessonId, text);
            if (!audioName.isEmpty() && getActivity() != null && getActivity() instanceof SummaryAlphabetActivity) {
                ((SummaryAlphabetActivity) getActivity()).playAudio(audioName, null, null);
            } else if (getContext() != null) {
                AudioPlayer.speak(getContext(), text, null);
            }
        } else if (getContext() != null) {
            AudioPlayer.speak(getContext(), text, null);
        }
    };


/**
 * -1 in all three fields means no line is playing; stopPlayback and onDestroyView restore that
 * state.
 */
public int playDirection = -1, playRow = -1, currentPosition = -1;
    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * fragment.
     */
    public final Handler handler = new Handler();

    public final Runnable advanceRunnable = new Runnable() {
        @Override
        public void run() {
            if (playbackController == null) return;

            playbackController.onIndexChange(1);

            // Stops when playback became idle in the meantime or the host activity is closing.
            if (playDirection == -1 && playRow == -1 && currentPosition == -1
                    || getActivity() != null && getActivity().isFinishing()) {
                handler.removeCallbacks(this);
                return;
            }

            // The cell just played is returned to its normal look before moving on.
            MyViewHolder vh = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(currentPosition);
            if (vh != null) {
                vh.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                vh.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
            }

            // With five columns, +5 walks down a column (2, 7, 12), -5 walks up it, and +1 moves
            // across a row.
            if (playDirection == 1) {
                currentPosition += 5;
            } else if (playDirection == 3) {
                currentPosition -= 5;
            } else if (playDirection == 2) {
                currentPosition++;
            }

            // Out-of-range positions end the line inside playAtPosition.
            playAtPosition(currentPosition);
        }
    };

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_voiced, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public final void onDestroyView() {
        // A queued playback step would touch the old view's cells.
        handler.removeCallbacks(advanceRunnable);
        // Resetting to idle makes any advanceRunnable that still runs return early.
        playDirection = playRow = currentPosition = -1;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The lesson id is later used to look up recorded audio paths.
            lessonId = bundle.getString("ID");
            nightMode = preferences.isDarkMode() ? 1 : 0;
            if (getActivity() != null) {
                String jsonData = "";
                try {
                    // An IOException leaves jsonData empty, which yields an empty list below.
                    jsonData = DialogHelper.readAssetFile(getActivity(), "am_voice.json");
                } catch (IOException ignored) {
                }
                if (!jsonData.isEmpty()) {
                    Type listType = new TypeToken<ArrayList<AlphabetObject>>() {
                    }.getType();
                    try {
                        alphabets = new Gson().fromJson(jsonData, listType);
                    } catch (JsonSyntaxException e) {
                        alphabets = new ArrayList<>();
                    }
                } else {
                    alphabets = new ArrayList<>();
                }

                int gap = (int) DialogHelper.scaleDimension(2, getActivity());
                int padding = (int) DialogHelper.scaleDimension(3, getActivity());
                int height = (int) DialogHelper.scaleDimension(102, getActivity());
                // One play button per row of five cells
                int rowCount = alphabets.size() / 5 + (alphabets.size() % 5 == 0 ? 0 : 1);
                for (int i = 0; i < rowCount; i++) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                    layoutParams.setMargins(0, 0, 0, gap);
                    imageView.setPadding(padding, 0, padding, 0);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
                    imageView.setImageDrawable(ic_play_alphabet);
                    line_audio_right.addView(imageView);
                }

                // adapterListener and speakCallback go to the adapter; the hira flag comes from
                // preferences.
                AlphabetAdapter alphabetAdapter = new AlphabetAdapter(alphabets, adapterListener, speakCallback, nightMode, preferences.isHiraAlphabet());
                recycle_alphabet.setHasFixedSize(true);
                // Five columns is what the ±5 steps and the row arithmetic in togglePlayback
                // assume.
                recycle_alphabet.setLayoutManager(new GridLayoutManager(getContext(), 5));
                recycle_alphabet.setAdapter(alphabetAdapter);

                for (int i = 0; i < line_audio_right.getChildCount(); i++) {
                    int index = i;
                    // Each right-side button plays its own row with direction 2.
                    line_audio_right.getChildAt(index).setOnClickListener(view2 -> {
                        togglePlayback(line_audio_right, 2, index);
                    });
                }
            }
        }
    }

    /**
     * A separate instance from adapterListener, passed to speech only during line playback.
     */
    public final AlphabetAudioController2 ttsListener = new AlphabetAudioController2(this);

    public final void playAtPosition(int position) {
        // A call that arrives after playback was stopped does nothing.
        if (playDirection == -1 && playRow == -1) return;

        // For a row walk the cell must stay inside row playRow: row 1 covers 5 to 9, and 10 fails
        // because (1 + 1) * 5 = 10; any failure stops the line.
        if (position >= 0 && position <= alphabets.size() - 1 && !(playDirection == 2 && position >= (playRow + 1) * 5)) {
            if (position < alphabets.size()) {
                if (getContext() == null) return;
                AlphabetObject alphabet = alphabets.get(position);

                // Cells with an empty kana string are skipped rather than played.
                if (!alphabet.getKanaQues().isEmpty()) {
                    String audioName = DialogHelper.getAudioPath(getContext(), lessonId, alphabet.getKanaQues());
                    if (!audioName.isEmpty()) {
                        MyViewHolder currentViewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);

                        if (currentViewHolder != null) {
                            int[] location = new int[2];
                            currentViewHolder.itemView.getLocationOnScreen(location);
                            // Scrolls so the cell sits about a third of the way down the screen: a
                            // cell at y = 900 on a 1800-pixel screen scrolls by 300.
                            nestedScrollView.smoothScrollBy(0, location[1] - preferences.getHeightScreen() / 3);
                        }
                        MyViewHolder viewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                        if (viewHolder != null) {
                            viewHolder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                            viewHolder.text_ques.setTextColor(colorGreen);
                        }
                        // Recorded audio is passed to the host with no listener, and only when the
                        // host is a SummaryAlphabetActivity.
                        if (getActivity() != null && getActivity() instanceof SummaryAlphabetActivity) {
                            ((SummaryAlphabetActivity) getActivity()).playAudio(audioName, null, null);
                        }
                    } else {
                        if (getContext() != null) {
                            MyViewHolder currentViewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                            if (currentViewHolder != null) {
                                int[] location = new int[2];
                                currentViewHolder.itemView.getLocationOnScreen(location);
                                nestedScrollView.smoothScrollBy(0, location[1] - preferences.getHeightScreen() / 3);
                            }
                            MyViewHolder viewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                            if (viewHolder != null) {
                                viewHolder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                                viewHolder.text_ques.setTextColor(colorGreen);
                            }

                            // Speech is started with ttsListener, unlike a tap, which passes none.
                            AudioPlayer.speak(getContext(), alphabet.getKanaQues(), ttsListener);
                        }
                    }
                } else {
                    // No kana in this cell: skip it and move on in the same direction
                    MyViewHolder viewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(position);
                    if (viewHolder != null) {
                        viewHolder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                        viewHolder.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
                    }
                    if (playDirection == 1) {
                        position += 5;
                    } else if (playDirection == 3) {
                        position = position - 5;
                    } else if (playDirection == 2) {
                        position++;
                    }
                    // Kept in sync so stopPlayback and the next step act on the skipped-to cell.
                    currentPosition = position;

                    if (playbackController != null) {
                        playbackController.onIndexChange(1);
                    }

                    // Recursion continues through consecutive empty cells and ends at a playable
                    // cell or an out-of-range position.
                    playAtPosition(position);
                }
            }
        } else {
            stopPlayback(playDirection, playRow);
        }
    }

    /**
     * Restores the current cell and the button at index row of the line chosen by direction; play
     * state is reset only for directions 1 to 3.
     */
    public final void stopPlayback(int direction, int row) {
        // currentPosition can be -1 or one step past the end here, so it is range-checked before
        // use.
        if (currentPosition >= 0 && currentPosition < alphabets.size()) {
            MyViewHolder viewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(currentPosition);
            if (viewHolder != null) {
                viewHolder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                viewHolder.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
            }
        }

        if (direction == 1) {
            ImageView imageView = (ImageView) line_audio_top.getChildAt(row);
            imageView.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
            imageView.setImageDrawable(ic_play_alphabet);

            playDirection = playRow = currentPosition = -1;
        } else if (direction == 2) {
            ImageView imageView = (ImageView) line_audio_right.getChildAt(row);
            imageView.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
            imageView.setImageDrawable(ic_play_alphabet);

            playDirection = playRow = currentPosition = -1;
        } else if (direction == 3) {
            ImageView imageView = (ImageView) line_audio_bottom.getChildAt(row);
            imageView.setBackgroundColor(nightMode == 0 ? colorWhite : Color.parseColor("#2C2C2E"));
            imageView.setImageDrawable(ic_play_alphabet);

            playDirection = playRow = currentPosition = -1;
        }
    }


    /**
     * Pressing the button that is already playing stops it; pressing any other button switches
     * playback to that line.
     */
    public final void togglePlayback(LinearLayout li, int direction, int row) {
        handler.removeCallbacks(advanceRunnable);

        // A tap highlight is cleared so that only the line's cell stays green.
        if (highlightedPosition >= 0) {
            MyViewHolder viewHolder = (MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(highlightedPosition);
            if (viewHolder != null) {
                viewHolder.card_alphabet.setBackground(nightMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                viewHolder.text_ques.setTextColor(nightMode == 0 ? colorTextBlack : colorWhite);
            }
            highlightedPosition = -1;
        }

        if (!(playDirection == direction && playRow == row)) {

            // The new button is marked before the old line is stopped; stopPlayback then restores
            // only the old button.
            ImageView imageView = (ImageView) li.getChildAt(row);
            imageView.setBackgroundColor(colorGreen);
            imageView.setImageDrawable(ic_pause);

            if (playDirection != -1 && playRow != -1) {
                stopPlayback(playDirection, playRow);
            }

            playDirection = direction;
            playRow = row;

            // Start cell: top line walks down a column, bottom line walks up from the last row,
            // right line walks across a row
            if (direction == 1) {
                // Top buttons start at the first row, in column row: row 2 starts at 2.
                currentPosition = row;
            } else if (direction == 3) {
                // With 23 cells, 23 / 5 * 5 = 20; row 2 gives 23 < 23, false, so it starts at 22,
                // while row 3 gives 23 < 24, so it starts at 20 - 1 - 1 = 18, the same column in
                // the last full row.
                if (alphabets.size() < ((alphabets.size() / 5) * 5) + row + 1) {
                    currentPosition = (alphabets.size() / 5) * 5 - (4 - row) - 1;
                } else {
                    currentPosition = (alphabets.size() / 5) * 5 + row;
                }
            } else if (direction == 2) {
                // Right buttons start at the first cell of their row: row 3 starts at 15.
                currentPosition = row * 5;
            } else {
                return;
            }

            playAtPosition(currentPosition);

        } else if (playDirection != -1 && playRow != -1) {
            // Reached when the active button is pressed again.
            stopPlayback(playDirection, playRow);
        }
    }
}
