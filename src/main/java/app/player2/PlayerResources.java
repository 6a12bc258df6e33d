package app.player2;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.common.y_2;
import androidx.media3.datasource.t_2;
import androidx.media3.exoplayer.E_2;

import com.google.common.collect.X1_2;

import ad.impl.TimedEntry;

import app.ui.OverlayHost;

/**
 * Holds what each new player needs. buildPlayer makes a fresh player on every call.
 */
public final class PlayerResources {
    public final androidx.media3.exoplayer.source.o_2 exoPlayer;
    public final OverlayHost playerEventListener;
    public final TimedEntry mediaSourceFactory;
    public final y_2 trackSelector;
    /**
     * Set by the PlayerController constructor and required by buildPlayer.
     */
    public PlayerController controller = null;
    public final Context context;
    public final TextureView textureView;

    public PlayerResources(Context context, TextureView textureView, OverlayHost playerEventListener, y_2 trackSelector, TimedEntry mediaSourceFactory) {
        this.context = context;
        // Built once and shared by every player this class builds.
        this.exoPlayer = new androidx.media3.exoplayer.source.o_2(new t_2.a_2(context), new androidx.media3.extractor.j_2());
        this.textureView = textureView;
        this.playerEventListener = playerEventListener;
        this.trackSelector = trackSelector;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    public final PlayerErrorListener buildPlayer() {
        if (this.controller == null) {
            throw new IllegalStateException("PlayerResourceBuilderImpl.registerCallback must be called.");
        }

        androidx.media3.exoplayer.q_2.c_2 builder = new androidx.media3.exoplayer.q_2.c_2(this.context);

        androidx.media3.exoplayer.source.o_2 exoPlayer = this.exoPlayer;
        androidx.media3.common.util.a_2.d(!builder.q);
        builder.d = new E_2(exoPlayer, 1);

        androidx.media3.exoplayer.q_2 exoPlayer2 = builder.a();
        ((androidx.media3.common.f_2) exoPlayer2).h(X1_2.A(this.trackSelector));

        // New players start paused; a later start or onReady turns playback on.
        exoPlayer2.setPlayWhenReady(false);
        exoPlayer2.setVideoTextureView(this.textureView);

        TimedEntry mediaSourceFactory = this.mediaSourceFactory;
        // Without a mediaSourceFactory the timeout stays null, so the states never arm a stall
        // check.
        Long l = null;
        if (mediaSourceFactory != null) {
            l = mediaSourceFactory.timestamp;
        }

        return new PlayerErrorListener(exoPlayer2, this.playerEventListener, l, this.controller);
    }
}
