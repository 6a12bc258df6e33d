/*
 * Player-owning state reached from PausedState on buffering and from BufferingState on start.
 * Ready resumes playback, pause stops it, and start is ignored.
 */
package app.player2;

import app.ui.OverlayHost;
import ui.PauseRunnable;
import ui.PlayRunnable;

public final class EndingState extends BasePlayerState {
    public EndingState(PlayerResources playerResources, PlayerErrorListener playerErrorListener, PlayerController playerController) {
        super(playerResources, playerErrorListener, playerController);
    }

    /**
     * Ready cancels the deadline, turns play-when-ready on, shows the play overlay and reports
     * code 1 (a ReportTask of kind 9) before moving to PausedState.
     */
    @Override
    public final PlayerState onReady() {
        PlayerErrorListener playerErrorListener = this.player;
        playerErrorListener.cancelPendingCheck();
        ((androidx.media3.common.BasePlayer) playerErrorListener.player).setPlayWhenReady(true);
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new PlayRunnable(overlayHost));

        int n = this.getPosition();
        this.controller.handler.post(new PositionRunnable(this.controller, n, 1));
        return new PausedState(this.resources, playerErrorListener, this.controller);
    }

    /**
     * Pause cancels the deadline, turns play-when-ready off, shows the pause overlay and posts
     * onPause, then moves to BufferingState.
     */
    @Override
    public final PlayerState pause() {
        PlayerErrorListener playerErrorListener = this.player;
        playerErrorListener.cancelPendingCheck();
        ((androidx.media3.common.BasePlayer) playerErrorListener.player).setPlayWhenReady(false);
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new PauseRunnable(overlayHost));

        int n = this.getPosition();
        this.controller.handler.post(new PositionRunnable(this.controller, n, 4));
        return new BufferingState(this.resources, playerErrorListener, this.controller);
    }

    @Override
    public final PlayerState release() {
        // onPause is posted with the live position before the base release frees the player, so
        // the callback receives the pause ahead of the released notice.
        int n = this.getPosition();
        this.controller.handler.post(new PositionRunnable(this.controller, n, 4));
        return super.release();
    }

    @Override
    public final PlayerState start() {
        return this;
    }
}
