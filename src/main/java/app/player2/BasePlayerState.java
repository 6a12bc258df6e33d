/*
 * Shared behaviour for the states that own a live player, which they reach through the
 * PlayerErrorListener: reporting errors, rewinding, muting and releasing. Each method returns the
 * next state, which the caller stores as the controller's current state. Callbacks go out as tasks
 * posted to the controller's or the overlay's main-looper handlers, not as direct calls.
 */
package app.player2;

import android.os.SystemClock;

import androidx.media3.common.Player;

import app.dispatch.IoError;
import ui.LoadStartRunnable;
import app.ui.OverlayHost;

public abstract class BasePlayerState extends PlayerState {
    public final PlayerController controller;
    public final PlayerErrorListener player;
    public final PlayerResources resources;

    public BasePlayerState(PlayerResources playerResources, PlayerErrorListener playerErrorListener, PlayerController playerController) {
        this.resources = playerResources;
        this.player = playerErrorListener;
        this.controller = playerController;
    }

    @Override
    public final EndedState onError(IoError ioError) {
        ioError.markHandled();
        // The position is taken before the player is released, since getPosition reads it from
        // that same player.
        int n = this.getPosition();
        PlayerErrorListener playerErrorListener = this.player;

        playerErrorListener.cancelPendingCheck();
        playerErrorListener.player.release();
        PlayerController playerController = this.controller;
        // The posted CommandRunnable passes the error to the controller's callback, notifyCallback
        // then posts the released notice, and the returned EndedState keeps the captured position.
        playerController.handler.post(new CommandRunnable(playerController, n, ioError));
        playerController.notifyCallback();
        return new EndedState(n);
    }

    /**
     * Rewinds the same player to zero without building a new one, signals load start to the
     * overlay and re-arms the stall deadline before handing over to StoppedState.
     */
    @Override
    public PlayerState restart() {
        PlayerErrorListener playerErrorListener = this.player;
        Player exoPlayer = playerErrorListener.player;
        ((androidx.media3.common.BasePlayer) exoPlayer).seekTo(0);
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new LoadStartRunnable(overlayHost));

        playerErrorListener.cancelPendingCheck();
        Long l = playerErrorListener.timeoutMs;
        // With a timeout, the deadline is now plus timeout on the uptime clock: for example, 5000
        // ms at uptime 120000 gives 125000. A null timeout leaves no deadline armed after the
        // cancel.
        if (l != null) {
            long l2 = SystemClock.uptimeMillis();
            long l3 = l + l2;
            Deadline deadline = new Deadline(l3);
            playerErrorListener.pendingCheck = deadline;
            playerErrorListener.scheduleStallCheck(deadline);
        }

        return new StoppedState(this.resources, playerErrorListener, this.controller);
    }

    @Override
    public final int getPosition() {
        return (int) this.player.player.getCurrentPosition();
    }

    @Override
    public final void setSoundEnabled(boolean bl) {
        // Sound on means full volume 1 and off means 0, with no level in between.
        this.player.player.setVolume(bl ? 1 : 0);
    }

    @Override
    public final PlayerState reload() {
        return this;
    }

    @Override
    public PlayerState release() {
        boolean z;
        PlayerErrorListener playerErrorListener = this.player;
        // The position and whether the volume is above zero are saved, so that the returned
        // SeekingState can rebuild a player at the same point with the same sound setting when it
        // is reloaded.
        int n = (int) playerErrorListener.player.getCurrentPosition();
        if (playerErrorListener.player.getVolume() > 0) {
            z = true;
        } else {
            z = false;
        }

        playerErrorListener.cancelPendingCheck();
        playerErrorListener.player.release();
        PlayerController playerController = this.controller;
        playerController.notifyCallback();
        return new SeekingState(this.resources, playerController, n, z);
    }
}
