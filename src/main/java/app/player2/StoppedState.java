/*
 * Player-owning state reached once a player has been built or rewound and is loading. It waits for
 * ready and ignores restart.
 */
package app.player2;

import app.ui.OverlayHost;
import app.ui.PlaybackEventRunnable;

public final class StoppedState extends BasePlayerState {

    public StoppedState(PlayerResources playerResources, PlayerErrorListener playerErrorListener, PlayerController playerController) {
        super(playerResources, playerErrorListener, playerController);
    }

    @Override
    public final PlayerState restart() {
        return this;
    }

    /**
     * Ready cancels the stall deadline, posts the overlay playback event and posts the listener's
     * onPrepared, then moves to PlayingState.
     */
    @Override
    public final PlayerState onReady() {
        PlayerErrorListener playerErrorListener = this.player;
        playerErrorListener.cancelPendingCheck();
        OverlayHost playerEventListener = playerErrorListener.callback;
        playerEventListener.handler.post(new PlaybackEventRunnable(playerEventListener));

        PlayerController playerController = this.controller;
        playerController.handler.post(new ListenerRunnable(playerController.callback, 0));
        return new PlayingState(this.resources, playerErrorListener, this.controller);
    }
}
