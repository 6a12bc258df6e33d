/*
 * Plays a stored SoundPool sample as soon as loading completes. The same volume is used for the
 * left and right channels, with priority 1, no loop and a rate of 0.7, which plays slower and
 * lower than normal.
 */
package com.belmevex.mytest.activity.beginner;

import android.media.MediaPlayer;
import android.media.SoundPool;

public final class SoundLoadCompleteListener implements SoundPool.OnLoadCompleteListener {

    public final int soundId;

    public final float volume;

    public SoundLoadCompleteListener(int soundId, float volume) {
        this.soundId = soundId;
        this.volume = volume;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        MediaPlayer mediaPlayer = QuestionsAlphabetActivity.player;
        float f = this.volume;
        // Plays soundId regardless of which sampleId finished or of the status code.
        soundPool.play(this.soundId, f, f, 1, 0, 0.7f);
    }
}
