/*
 * Player-less starting state, also reached when a player-owning state releases its player. It
 * keeps a position and a sound flag. reload builds a new player, seeks to that position, applies
 * the volume, prepares the player and hands it to StoppedState.
 */
package app.player2;

import app.dispatch.IoError;

import android.os.SystemClock;

import androidx.media3.common.Player;

import ui.LoadStartRunnable;
import app.ui.OverlayHost;

public final class SeekingState extends PlayerState {
    public final PlayerController controller;
    public final PlayerResources resources;
    public final int position;

    public boolean playWhenReady;

    public SeekingState(PlayerResources playerResources, PlayerController playerController, int n, boolean z) {
        this.resources = playerResources;
        this.controller = playerController;
        this.position = n;
        this.playWhenReady = z;
    }

    @Override
    public final EndedState onError(IoError ioError) {
        // With no player held, the error goes to the callback and the released notice is posted,
        // ending in EndedState with the saved position.
        ioError.markHandled();
        int n = this.position;
        this.controller.handler.post(new CommandRunnable(this.controller, n, ioError));
        this.controller.notifyCallback();
        return new EndedState(n);
    }

    @Override
    public final void setSoundEnabled(boolean bl) {
        // The flag is only stored here; it decides the volume that is set when reload builds the
        // player.
        this.playWhenReady = bl;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final PlayerState reload() {
        PlayerErrorListener playerErrorListener = this.resources.buildPlayer();
        // Seeks to the saved position, for example 42000 after a release at 42 s, so playback
        // resumes there rather than at zero.
        long l = (long) this.position;
        Player exoPlayer = playerErrorListener.player;
        ((androidx.media3.common.BasePlayer) exoPlayer).seekTo(l);
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new LoadStartRunnable(overlayHost));

        playerErrorListener.cancelPendingCheck();
        Long l2 = playerErrorListener.timeoutMs;
        if (l2 != null) {
            long l3 = l2 + SystemClock.uptimeMillis();
            Deadline deadline = new Deadline(l3);
            playerErrorListener.pendingCheck = deadline;
            playerErrorListener.scheduleStallCheck(deadline);
        }

        // The volume is 1 when sound is on and 0 otherwise, and it is set before prepare.
        exoPlayer.setVolume(true != this.playWhenReady ? 0 : 1);
        exoPlayer.prepare();
        return new StoppedState(this.resources, playerErrorListener, this.controller);
    }

    @Override
    public final PlayerState release() {
        // A release with no player held leaves the state as it is.
        return this;
    }
}
