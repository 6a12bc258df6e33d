/*
 * Player-less state left after playback completes, holding the final position and sound flag.
 * restart builds a new player from the resources and rewinds it to zero, an error ends in
 * EndedState, and pause, reload, release and start return the state unchanged.
 */
package app.player2;

import android.os.SystemClock;

import androidx.media3.common.Player;

import app.dispatch.IoError;
import ui.LoadStartRunnable;
import app.ui.OverlayHost;

public final class ReadyState extends PlayerState {
    public final PlayerController controller;
    public final PlayerResources resources;
    public final int position;
    public boolean playWhenReady;

    public ReadyState(PlayerResources playerResources, PlayerController playerController, int n, boolean z) {
        this.resources = playerResources;
        this.controller = playerController;
        this.position = n;
        this.playWhenReady = z;
    }

    @Override
    public final EndedState onError(IoError ioError) {
        // With no player to release, the error and the released notice are posted using the stored
        // position.
        ioError.markHandled();
        int n = this.position;
        this.controller.handler.post(new CommandRunnable(this.controller, n, ioError));
        this.controller.notifyCallback();
        return new EndedState(n);
    }

    @Override
    public final void setSoundEnabled(boolean bl) {
        // There is no player yet, so the flag is only stored; restart applies it as the volume
        // when it builds one.
        this.playWhenReady = bl;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }

    @Override
    public final PlayerState restart() {
        PlayerErrorListener playerErrorListener = this.resources.buildPlayer();
        Player exoPlayer = playerErrorListener.player;
        ((androidx.media3.common.BasePlayer) exoPlayer).seekTo(0);
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new LoadStartRunnable(overlayHost));

        // The cancel acts on the freshly built listener, and a deadline of uptime plus timeout is
        // then armed when a timeout is set.
        playerErrorListener.cancelPendingCheck();
        Long l = playerErrorListener.timeoutMs;
        if (l != null) {
            long l2 = l + SystemClock.uptimeMillis();
            Deadline deadline = new Deadline(l2);
            playerErrorListener.pendingCheck = deadline;
            playerErrorListener.scheduleStallCheck(deadline);
        }

        // The volume is 1 when the flag is true and 0 otherwise. prepare then starts loading, and
        // the returned StoppedState waits for ready.
        exoPlayer.setVolume(true != this.playWhenReady ? 0 : 1);
        exoPlayer.prepare();
        return new StoppedState(this.resources, playerErrorListener, this.controller);
    }

    @Override
    public final PlayerState pause() {
        return this;
    }

    @Override
    public final PlayerState reload() {
        return this;
    }

    @Override
    public final PlayerState release() {
        return this;
    }

    @Override
    public final PlayerState start() {
        return this;
    }
}
