/*
 * Handles MediaPlayer video size changes. The stored View is cast to B6_2 for kind 0 or to v8_2
 * otherwise, and the player with its new width and height is passed on.
 */
package app.tasks;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.B6_2;
import com.inmobi.media.v8_2;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final int kind;
    public final View view;

    public VideoSizeListener(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (kind) {
            case 0:
                B6_2.a((B6_2) view, mp, width, height);
                return;
            default:
                v8_2.c((v8_2) view, mp, width, height);
                return;
        }
    }
}
