/*
 * Player-owning state entered when StoppedState becomes ready, after BufferingState becomes ready,
 * and after a pause in PausedState; it ignores pause.
 */
package app.player2;

import app.ui.OverlayHost;
import ui.PlayRunnable;

public final class PlayingState extends BasePlayerState {
    public PlayingState(PlayerResources playerResources, PlayerErrorListener playerErrorListener, PlayerController playerController) {
        super(playerResources, playerErrorListener, playerController);
    }

    @Override
    public final PlayerState pause() {
        return this;
    }

    /**
     * Start turns play-when-ready on, shows the play overlay and posts onPlay with the current
     * position, then moves to PausedState.
     */
    @Override
    public final PlayerState start() {
        PlayerErrorListener playerErrorListener = this.player;
        playerErrorListener.cancelPendingCheck();
        ((androidx.media3.common.BasePlayer) playerErrorListener.player).setPlayWhenReady(true);
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new PlayRunnable(overlayHost));

        int n = this.getPosition();
        this.controller.handler.post(new PositionRunnable(this.controller, n, 3));
        return new PausedState(this.resources, playerErrorListener, this.controller);
    }
}
