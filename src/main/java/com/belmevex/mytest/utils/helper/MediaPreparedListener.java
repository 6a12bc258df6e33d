/*
 * Reacts when a MediaPlayer finishes preparing. The int type chooses both the behavior and how
 * target is cast: 0 for AudioPlayerHelper, 1 for TextSpeaker and any other value for g0_2. A
 * target of the wrong class throws ClassCastException on the first prepare.
 */
package com.belmevex.mytest.utils.helper;

import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;

import com.chartboost.sdk.impl.g0_2;
import com.chartboost.sdk.impl.s0_2;
import com.belmevex.mytest.mvvm.view.activity.document.DocumentContentActivity;
import com.belmevex.mytest.mvvm.view.activity.document.ProgressUpdater;
import com.belmevex.mytest.utils.text_speak.TextSpeaker;
import app.bridge2.SessionCallbacks;
import app.bridge2.VideoLayoutUtils;
import app.callback2.Command;

public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int type;
    public final Object target;

    public MediaPreparedListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (this.type) {
            case 0:
                // Playback starts before the duration is posted through ProgressUpdater on the UI
                // thread and before scheduleProgressUpdate; when there is no activity, only the
                // scheduling runs.
                AudioPlayerHelper audioPlayerHelper = (AudioPlayerHelper) this.target;
                mediaPlayer.start();
                DocumentContentActivity documentContentActivity = audioPlayerHelper.activity;
                if (documentContentActivity != null) {
                    documentContentActivity.runOnUiThread(new ProgressUpdater(documentContentActivity, mediaPlayer.getDuration(), 1));
                }
                audioPlayerHelper.scheduleProgressUpdate();
                return;
            case 1:
                TextSpeaker textSpeaker = (TextSpeaker) this.target;
                // playCallback, when set, runs before start rather than after it.
                Command command = textSpeaker.playCallback;
                if (command != null) {
                    command.execute();
                }
                mediaPlayer.start();
                return;
            default:
                g0_2 videoPlayer = (g0_2) this.target;
                int duration = mediaPlayer.getDuration();
                View view = videoPlayer.b;
                // Width and height fall back to 0 when b is null.
                int width = view != null ? view.getWidth() : 0;
                View view2 = videoPlayer.b;
                int height = view2 != null ? view2.getHeight() : 0;
                MediaPlayer mediaPlayer2 = videoPlayer.a;
                // Fitting is skipped when a is null; otherwise the video size and the view size go
                // to VideoLayoutUtils.fitToView.
                if (mediaPlayer2 != null) {
                    SurfaceView surfaceView = videoPlayer.b;
                    int videoHeight = mediaPlayer2.getVideoHeight();
                    MediaPlayer mediaPlayer3 = videoPlayer.a;
                    VideoLayoutUtils.fitToView(surfaceView, mediaPlayer3 != null ? mediaPlayer3.getVideoWidth() : 1, videoHeight, width, height);
                }
                SessionCallbacks sessionCallbacks = videoPlayer.c;
                if (sessionCallbacks != null) {
                    sessionCallbacks.onProgress(duration);
                }
                videoPlayer.i = true;
                s0_2 stats = videoPlayer.o;
                if (stats != null) {
                    long value = stats.e;
                    // The value is computed only when both e and the duration are positive, which
                    // keeps both divisors away from zero. Example: e 2,000,000 and duration 60000
                    // give f 2; 0.002 divided by 0.0075 is about 0.267, and dividing that by 16
                    // gives about 0.0167.
                    if (value > 0 && duration > 0) {
                        float f = ((float) value) / 1000000.0f;
                        stats.b = ((f / 1000.0f) / ((duration / 60000.0f) * 0.0075f)) / (8 * f);
                    }
                }
                // If j is set once preparation ends, j() is called last.
                if (videoPlayer.j) {
                    videoPlayer.j();
                    return;
                }
                return;
        }
    }
}
