/*
 * Builds a new player whenever a state needs one, from fixed inputs: context, texture view,
 * overlay host, a single media item and an optional timed entry. The media source factory is
 * created once in the constructor and shared by every player that is built.
 */
package app.player2;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.common.MediaItem;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;

import com.google.common.collect.ImmutableList;

import ad.impl.TimedEntry;

import app.ui.OverlayHost;

public final class PlayerResources {
    public final androidx.media3.exoplayer.source.DefaultMediaSourceFactory exoPlayer;
    public final OverlayHost playerEventListener;
    public final TimedEntry mediaSourceFactory;
    public final MediaItem trackSelector;
    /**
     * Null until PlayerController's constructor assigns itself, and buildPlayer throws
     * IllegalStateException while it is still null.
     */
    public PlayerController controller = null;
    public final Context context;
    public final TextureView textureView;

    public PlayerResources(Context context, TextureView textureView, OverlayHost playerEventListener, MediaItem trackSelector, TimedEntry mediaSourceFactory) {
        this.context = context;
        this.exoPlayer = new androidx.media3.exoplayer.source.DefaultMediaSourceFactory(new DefaultDataSource.Factory(context), new androidx.media3.extractor.DefaultExtractorsFactory());
        this.textureView = textureView;
        this.playerEventListener = playerEventListener;
        this.trackSelector = trackSelector;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    public final PlayerErrorListener buildPlayer() {
        if (this.controller == null) {
            throw new IllegalStateException("PlayerResourceBuilderImpl.registerCallback must be called.");
        }

        // Each call creates a separate player, and the states release it when they leave playback.
        ExoPlayer.Builder builder = new ExoPlayer.Builder(this.context);

        androidx.media3.exoplayer.source.DefaultMediaSourceFactory exoPlayer = this.exoPlayer;
        builder.setMediaSourceFactory(exoPlayer);

        ExoPlayer exoPlayer2 = builder.build();
        ((androidx.media3.common.BasePlayer) exoPlayer2).setMediaItems(ImmutableList.of(this.trackSelector));

        // The player starts with play-when-ready off; the states turn it on when they handle start
        // or ready.
        exoPlayer2.setPlayWhenReady(false);
        exoPlayer2.setVideoTextureView(this.textureView);

        TimedEntry mediaSourceFactory = this.mediaSourceFactory;
        // The timeout is the entry's timestamp, or null when there is no entry, in which case the
        // states arm no stall deadline.
        Long l = null;
        if (mediaSourceFactory != null) {
            l = mediaSourceFactory.timestamp;
        }

        return new PlayerErrorListener(exoPlayer2, this.playerEventListener, l, this.controller);
    }
}
