/*
 * Shows a three-column grid of alphabet items loaded from a JSON asset and plays their sound
 * either one item at a time on tap or in sequence along a line chosen from play buttons beside the
 * grid. A tap goes through playbackListener, which stops any running line, moves the green
 * highlight to the tapped item and plays either a recorded file through SummaryAlphabetActivity or
 * text-to-speech. startPlayback records a line in playDirection, playRow and playPosition and
 * calls playItem, which highlights, scrolls to and plays the current item; advanceRunnable, when
 * run, unhighlights that item and steps the position before calling playItem again. All three play
 * fields at -1 mean idle, and stopPlayback restores the styles and resets them.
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
import butterknife.Unbinder;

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

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;

import listener.PlaybackListener;

@SuppressLint("NonConstantResourceId")
public class AmGhepFragment extends BaseEventFragment {
    /**
     * Scrolled by playItem so the item being played sits about a third of the way down the screen.
     */
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.recycle_alphabet)
    RecyclerView recycle_alphabet;
    /**
     * Holds one play button per grid row, added in onViewCreated; child index i stands for row i,
     * which startPlayback and stopPlayback read back with getChildAt.
     */
    @BindView(R.id.line_audio_right)
    LinearLayout line_audio_right;
    /**
     * Read by stopPlayback for direction 1, where the child index is a column; line_audio_bottom
     * plays the same part for direction 3.
     */
    @BindView(R.id.line_audio_top)
    LinearLayout line_audio_top;
    @BindView(R.id.line_audio_bottom)
    LinearLayout line_audio_bottom;
    /**
     * Item text color in the light theme (themeMode 0); colorWhite takes its place in the dark
     * theme, and colorGreen marks the highlighted item in both.
     */
    @BindColor(R.color.colorTextBlack)
    int colorTextBlack;
    @BindColor(R.color.colorWhite)
    int colorWhite;
    @BindColor(R.color.colorGreen)
    int colorGreen;

    /**
     * Shown on an idle line button; ic_pause replaces it while that line plays.
     */
    @BindDrawable(R.drawable.ic_play_alphabet)
    Drawable ic_play_alphabet;

    @BindDrawable(R.drawable.ic_pause)
    Drawable ic_pause;

    /**
     * The 7_light/7_night pair is the normal card background and the 7_1 pair the highlighted one,
     * each chosen by themeMode.
     */
    @BindDrawable(R.drawable.bg_button_white_7_light)
    Drawable bg_button_white_7_light;
    @BindDrawable(R.drawable.bg_button_white_7_night)
    Drawable bg_button_white_7_night;
    @BindDrawable(R.drawable.bg_button_white_7_1)
    Drawable bg_button_white_7_1;
    @BindDrawable(R.drawable.bg_button_white_7_1_night)
    Drawable bg_button_white_7_1_night;

    /**
     * Read from the "ID" argument and passed to DialogHelper.getAudioPath; when it is null, tapped
     * items always fall back to text-to-speech.
     */
    public String lessonId;
    /**
     * Told onIndexChange(2) when a tap or a line starts playing; while it is null, taps do nothing
     * at all.
     */
    public FragmentSwitchCallback audioController;
    /**
     * Raw list of AlphabetObject in grid order, so index i sits at row i / 3 and column i % 3;
     * every index step in this class relies on that layout.
     */
    public ArrayList alphabets;
    /**
     * Adapter position highlighted by the last tap, or -1; kept apart from playPosition, which
     * belongs to line playback.
     */
    public int highlightedPosition = -1;
    /**
     * 0 for light and 1 for dark, taken from preferences in onViewCreated.
     */
    public int themeMode;

    /**
     * Handed to the adapter as its item listener; a second instance, speechCallback, goes to
     * AudioPlayer.speak.
     */
    public final AmGhepAudioController itemClickListener = new AmGhepAudioController(this);

    /**
     * Handles a tap on one item: any running line is stopped first so only one sound plays, then
     * the highlight moves from highlightedPosition to position unless the same item is tapped
     * again, and the text is played.
     */
    public final PlaybackListener playbackListener = (position, speakText) -> {
        if (this.audioController == null)
            return;
        this.audioController.onIndexChange(2);
        // Removing the pending step keeps a stopped line from resuming after the tap.
        this.handler.removeCallbacks(this.advanceRunnable);
        stopPlayback(this.playDirection, this.playRow);
        if (position != this.highlightedPosition) {
            int i = this.highlightedPosition;
            if (i >= 0) {
                AlphabetAdapter.MyViewHolder prevHolder = (AlphabetAdapter.MyViewHolder) this.recycle_alphabet.findViewHolderForAdapterPosition(i);
                if (prevHolder != null) {
                    prevHolder.card_alphabet.setBackground(this.themeMode == 0 ? this.bg_button_white_7_light : this.bg_button_white_7_night);
                    prevHolder.text_ques.setTextColor(this.themeMode == 0 ? this.colorTextBlack : this.colorWhite);
                }
            }
            AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) this.recycle_alphabet.findViewHolderForAdapterPosition(position);
            if (holder != null) {
                holder.card_alphabet.setBackground(this.themeMode == 0 ? this.bg_button_white_7_1 : this.bg_button_white_7_1_night);
                holder.text_ques.setTextColor(this.colorGreen);
            }
            this.highlightedPosition = position;
        }
        // A recorded file is used only when lessonId is set, getAudioPath returns a non-empty path
        // and the host is SummaryAlphabetActivity; in every other case speakText goes to
        // text-to-speech.
        if (this.lessonId != null && getContext() != null) {
            String audioFile = DialogHelper.getAudioPath(getContext(), this.lessonId, speakText);
            if (!audioFile.isEmpty() && getActivity() != null && getActivity() instanceof SummaryAlphabetActivity) {
                ((SummaryAlphabetActivity) getActivity()).playAudio(audioFile, null, null);
            } else if (getContext() != null) {
                AudioPlayer.speak(getContext(), speakText, null);
            }
        } else if (getContext() != null) {
            AudioPlayer.speak(getContext(), speakText, null);
        }
    };
    /**
     * playDirection is 1 (column from the top), 2 (row) or 3 (column from the bottom), playRow the
     * index of the pressed button and playPosition the item now playing.
     */
    public int playDirection = -1;
    public int playRow = -1;
    public int playPosition = -1;
    /**
     * onDestroyView removes advanceRunnable from this handler so no step runs after the views are
     * unbound.
     */
    public final Handler handler = new Handler();
    private Unbinder unbinder;

    /**
     * Advances a running line by one step; an idle state or a finishing activity cancels it
     * instead. The current item loses its highlight and playPosition moves by +3 (down a column),
     * -3 (up a column) or +1 (along a row), and playItem then checks the bounds, e.g. direction 3
     * at position 10 goes on to 7.
     */
    public final Runnable advanceRunnable = () -> {
        if (this.playDirection == -1 && this.playRow == -1 && this.playPosition == -1) {
            this.handler.removeCallbacks(this.advanceRunnable);
            return;
        }
        if (getActivity() != null && getActivity().isFinishing()) {
            this.handler.removeCallbacks(this.advanceRunnable);
            return;
        }
        AlphabetAdapter.MyViewHolder prevHolder = (AlphabetAdapter.MyViewHolder) this.recycle_alphabet.findViewHolderForAdapterPosition(this.playPosition);
        if (prevHolder != null) {
            prevHolder.card_alphabet.setBackground(this.themeMode == 0 ? this.bg_button_white_7_light : this.bg_button_white_7_night);
            prevHolder.text_ques.setTextColor(this.themeMode == 0 ? this.colorTextBlack : this.colorWhite);
        }
        int i = this.playDirection;
        if (i == 1) {
            this.playPosition += 3;
        } else if (i == 3) {
            this.playPosition += -3;
        } else if (i == 2) {
            this.playPosition++;
        }
        playItem(this.playPosition);
    };
    /**
     * Plays alphabets[index] as the current step of the line, or ends the line once index leaves
     * it: below 0, past the list, or for a row past its last cell, e.g. playRow 1 gives the limit
     * (1 + 1) * 3 = 6, so only 3, 4 and 5 play.
     */
    public final void playItem(int index) {
        // With no line set, as after stopPlayback, nothing happens.
        if (playDirection == -1 && playRow == -1) {
            return;
        } else if (index < 0 || index > alphabets.size() - 1 || (playDirection == 2 && index >= (playRow + 1) * 3)) {
            stopPlayback(playDirection, playRow);
        } else {
            int maxIndex = alphabets.size() - 1;

            if (getContext() == null) {
                return;
            } else {
                AlphabetObject item = (AlphabetObject) alphabets.get(index);

                // An item with empty kana is a blank cell: it is left unhighlighted and skipped by
                // stepping index as advanceRunnable does and recursing, so a run of blanks is
                // passed within one call.
                if (!item.getKanaQues().isEmpty()) {
                    String audioFile = DialogHelper.getAudioPath(getContext(), lessonId, item.getKanaQues());
                    if (!audioFile.isEmpty()) {
                        RecyclerView.ViewHolder holder = recycle_alphabet.findViewHolderForAdapterPosition(index);
                        if (holder != null) {
                            int[] location = new int[2];
                            holder.itemView.getLocationOnScreen(location);
                            int y = location[1];
                            // y is the item's top on screen; scrolling by y minus a third of the
                            // screen height brings it to that third, e.g. 1500 on an 1800-pixel
                            // screen scrolls by 900.
                            nestedScrollView.smoothScrollBy(0, y - (preferences.getHeightScreen() / 3));
                        }
                        AlphabetAdapter.MyViewHolder newHolder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(index);
                        if (newHolder != null) {
                            newHolder.card_alphabet.setBackground(themeMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                            newHolder.text_ques.setTextColor(colorGreen);
                        }

                        // The recorded file goes to the activity with no callbacks.
                        if (getActivity() != null && getActivity() instanceof SummaryAlphabetActivity)
                            ((SummaryAlphabetActivity) getActivity())
                                    .playAudio(audioFile, null, null);
                    } else {
                        // With no recorded file the kana is spoken, and speechCallback receives
                        // the speech result.
                        if (getContext() != null) {
                            RecyclerView.ViewHolder holder = recycle_alphabet.findViewHolderForAdapterPosition(index);
                            if (holder != null) {
                                int[] location = new int[2];
                                holder.itemView.getLocationOnScreen(location);
                                int y = location[1];
                                nestedScrollView.smoothScrollBy(0, y - (preferences.getHeightScreen() / 3));
                            }
                            AlphabetAdapter.MyViewHolder newHolder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(index);
                            if (newHolder != null) {
                                newHolder.card_alphabet.setBackground(themeMode == 0 ? bg_button_white_7_1 : bg_button_white_7_1_night);
                                newHolder.text_ques.setTextColor(colorGreen);
                            }
                            AudioPlayer.speak(getContext(), item.getKanaQues(), speechCallback);
                        }
                    }
                } else {
                    AlphabetAdapter.MyViewHolder newHolder = (AlphabetAdapter.MyViewHolder) recycle_alphabet.findViewHolderForAdapterPosition(index);
                    if (newHolder != null) {
                        newHolder.card_alphabet.setBackground(themeMode == 0 ? bg_button_white_7_light : bg_button_white_7_night);
                        newHolder.text_ques.setTextColor(themeMode == 0 ? colorTextBlack : colorWhite);
                    }

                    // Same step rule as advanceRunnable, applied to skip the blank cell.
                    int i = playDirection;
                    if (i == 1) {
                        index += 3;
                    } else if (i == 3) {
                        index += -3;
                    } else if (i == 2) {
                        index++;
                    }

                    playPosition = index;
                    playItem(playPosition);
                }
            }
        }
    }
    /**
     * Passed to AudioPlayer.speak when playItem speaks an item.
     */
    public final AmGhepAudioController speechCallback = new AmGhepAudioController(this);

    // direction 1: column from the top, 2: row from the right, 3: column from the bottom
    public final void startPlayback(LinearLayout lineLayout, int direction, int row) {
        // A highlight left by a tap is cleared first so only the line's highlight shows.
        this.handler.removeCallbacks(this.advanceRunnable);
        int i = this.highlightedPosition;
        if (i >= 0) {
            AlphabetAdapter.MyViewHolder prevHolder = (AlphabetAdapter.MyViewHolder) this.recycle_alphabet.findViewHolderForAdapterPosition(i);
            if (prevHolder != null) {
                prevHolder.card_alphabet.setBackground(this.themeMode == 0 ? this.bg_button_white_7_light : this.bg_button_white_7_night);
                prevHolder.text_ques.setTextColor(this.themeMode == 0 ? this.colorTextBlack : this.colorWhite);
            }
            this.highlightedPosition = -1;
        }

        // Pressing the button of the line already playing stops it; pressing another one stops the
        // old line and starts the new one.
        if (this.playDirection == direction && this.playRow == row) {
            if (direction != -1 && row != -1) {
                stopPlayback(direction, row);
            }
        } else {
            // The pressed button turns green with a pause icon before the old line is stopped,
            // since stopPlayback resets only the old line's button.
            ImageView imgView = (ImageView) lineLayout.getChildAt(row);
            imgView.setBackgroundColor(this.colorGreen);
            imgView.setImageDrawable(this.ic_pause);

            int previousDirection = this.playDirection;
            if (previousDirection != -1) {
                int j = this.playRow;
                if (j != -1) {
                    stopPlayback(previousDirection, j);
                }
            }
            this.playDirection = direction;
            this.playRow = row;
            // For a column from the top, row is the column index and also the first cell.
            if (direction == 1) {
                this.playPosition = row;
            } else if (direction == 3) {
                // From the bottom, the start is column row in the partial last row if that cell
                // exists, else in the last full row, e.g. 14 items give offset 4: row 1 starts at
                // 13, while row 2 fails 14 >= 15 and starts at 12 - 0 - 1 = 11.
                int offset = alphabets.size() / 3;
                if (alphabets.size() < (offset * 3) + row + 1) {
                    this.playPosition = (offset * 3) - (2 - row) - 1;
                } else {
                    this.playPosition = (offset * 3) + row;
                }
            } else if (direction == 2) {
                // A row starts at its first cell, row * 3.
                this.playPosition = row * 3;
            } else {
                return;
            }
            FragmentSwitchCallback fragmentSwitchCallback = this.audioController;
            if (fragmentSwitchCallback != null) {
                fragmentSwitchCallback.onIndexChange(2);
            }

            playItem(playPosition);
        }
    }

    /**
     * Unhighlights playPosition if it is in range, then resets the button of the given line to its
     * idle look and clears all three play fields; a direction other than 1, 2 or 3 leaves the
     * fields as they are.
     */
    public final void stopPlayback(int direction, int row) {
        if (this.playPosition >= 0 && this.playPosition < this.alphabets.size()) {
            AlphabetAdapter.MyViewHolder holder = (AlphabetAdapter.MyViewHolder) this.recycle_alphabet.findViewHolderForAdapterPosition(this.playPosition);

            if (holder != null) {
                holder.card_alphabet.setBackground(this.themeMode == 0 ? this.bg_button_white_7_light : this.bg_button_white_7_night);
                holder.text_ques.setTextColor(this.themeMode == 0 ? this.colorTextBlack : this.colorWhite);
            }
        }

        if (direction == 1) {
            ImageView imageView = (ImageView) this.line_audio_top.getChildAt(row);
            // Dark-theme idle background, the same literal onViewCreated uses for new buttons.
            imageView.setBackgroundColor(this.themeMode == 0 ? this.colorWhite : Color.parseColor("#2C2C2E"));
            imageView.setImageDrawable(this.ic_play_alphabet);
            this.playDirection = -1;
            this.playRow = -1;
            this.playPosition = -1;
        } else if (direction == 2) {
            ImageView imageView = (ImageView) this.line_audio_right.getChildAt(row);
            imageView.setBackgroundColor(this.themeMode == 0 ? this.colorWhite : Color.parseColor("#2C2C2E"));
            imageView.setImageDrawable(this.ic_play_alphabet);
            this.playDirection = -1;
            this.playRow = -1;
            this.playPosition = -1;
        } else if (direction == 3) {
            ImageView imageView = (ImageView) this.line_audio_bottom.getChildAt(row);
            imageView.setBackgroundColor(this.themeMode == 0 ? this.colorWhite : Color.parseColor("#2C2C2E"));
            imageView.setImageDrawable(this.ic_play_alphabet);
            this.playDirection = -1;
            this.playRow = -1;
            this.playPosition = -1;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_am_ghep, container, false);
        // Fills the bound fields from this view; unbinder is kept so onDestroyView can release the
        // binding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The pending step is removed and the state cleared before unbinding, so advanceRunnable
        // cannot reach views that are gone.
        this.handler.removeCallbacks(this.advanceRunnable);
        this.playDirection = -1;
        this.playRow = -1;
        this.playPosition = -1;
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments or an attached activity no grid or buttons are built and alphabets
        // stays null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            lessonId = arguments.getString("ID");
            themeMode = preferences.isDarkMode() ? 1 : 0;

            if (getActivity() != null) {
                String data = "";
                try {
                    // A read failure leaves data empty, which gives an empty list, as malformed
                    // JSON does too.
                    data = DialogHelper.readAssetFile(getActivity(), "am_ghep.json");
                } catch (IOException exception) {
                }

                if (!data.isEmpty()) {
                    Type listType = new TypeToken<ArrayList<AlphabetObject>>() {
                    }.getType();
                    try {
                        alphabets = new Gson().fromJson(data, listType);
                    } catch (JsonSyntaxException e) {
                        alphabets = new ArrayList<>();
                    }
                } else {
                    alphabets = new ArrayList<>();
                }

                // padH becomes each button's bottom margin, padV its side padding and imageHeight
                // its height.
                int padH = (int) DialogHelper.scaleDimension(2.0F, getActivity());
                int padV = (int) DialogHelper.scaleDimension(3.0F, getActivity());
                int imageHeight = (int) DialogHelper.scaleDimension(102.0F, getActivity());

                // One button per grid row, rounding up: 14 items give 4 + 1 = 5 buttons.
                int imageCountAmGhep = (alphabets.size() / 3) + (alphabets.size() % 3 == 0 ? 0 : 1);

                for (int i = 0; i < imageCountAmGhep; i++) {
                    ImageView imageView = new ImageView(getContext());
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, imageHeight);

                    layoutParams.setMargins(0, 0, 0, padH);
                    imageView.setPadding(padV, 0, padV, 0);
                    imageView.setLayoutParams(layoutParams);
                    imageView.setBackgroundColor(themeMode == 0 ? this.colorWhite : Color.parseColor("#2C2C2E"));
                    imageView.setImageDrawable(ic_play_alphabet);

                    line_audio_right.addView(imageView);
                }

                AlphabetAdapter alphabetAdapter = new AlphabetAdapter(alphabets, itemClickListener, playbackListener, themeMode, preferences.isHiraAlphabet());
                recycle_alphabet.setHasFixedSize(true);
                // Three columns match the step of 3 used by line playback.
                this.recycle_alphabet.setLayoutManager(new GridLayoutManager(getContext(), 3));
                this.recycle_alphabet.setAdapter(alphabetAdapter);

                // Each button gets its own index i as the row, with 0 as the third argument.
                for (int i = 0; i < this.line_audio_right.getChildCount(); i++) {
                    this.line_audio_right.getChildAt(i).setOnClickListener(new AmGhepLineClickListener(this, i, 0));
                }
            }
        }
    }

}
