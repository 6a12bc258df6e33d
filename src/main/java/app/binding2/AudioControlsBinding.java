package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belmevex.mytest.R;

import z1.b_2;

/**
 * The audio bar of the question players (R.layout.layout_exam_audio_bar): play, rewind and forward
 * buttons, the seek bar, the position and the total duration. The players and their listeners name
 * these views differently, so each view is held under every name in use: the fields of one line
 * below are the same view.
 */
public final class AudioControlsBinding implements b_2 {

    public final LinearLayout layoutAudio, audioContainer, audioBar, playerLayout;
    public final ImageView playButton, btnPlay;
    public final ImageView prevButton, btnBackward, rewindButton, btnFirst;
    public final ImageView nextButton, btnForward, forwardButton, btnLast;
    public final SeekBar seekBar;
    /** The current position, e.g. "00:12". */
    public final TextView timeText, tvTime, positionText;
    /** The total duration, shown on a coloured track. */
    public final TextView durationText, viewDuration, progressTrack, seekBg;

    private AudioControlsBinding(LinearLayout root) {
        layoutAudio = audioContainer = audioBar = playerLayout = root;
        playButton = btnPlay = ExamBinding2.find(root, R.id.audio_play);
        prevButton = btnBackward = rewindButton = btnFirst = ExamBinding2.find(root, R.id.audio_prev);
        nextButton = btnForward = forwardButton = btnLast = ExamBinding2.find(root, R.id.audio_next);
        seekBar = ExamBinding2.find(root, R.id.audio_seek);
        timeText = tvTime = positionText = ExamBinding2.find(root, R.id.audio_time);
        durationText = viewDuration = progressTrack = seekBg = ExamBinding2.find(root, R.id.audio_duration);
    }

    /** Binds an inflated audio bar; its root must be the LinearLayout of layout_exam_audio_bar. */
    public static AudioControlsBinding bind(View root) {
        return new AudioControlsBinding((LinearLayout) root);
    }

    public LinearLayout getRoot() {
        return layoutAudio;
    }
}
