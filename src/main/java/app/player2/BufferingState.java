/*
 * Player-owning state that ignores pause. Ready ends the buffering overlay and moves to
 * PlayingState, and start resumes and moves to EndingState.
 */
package app.player2;

import android.os.SystemClock;

import ui.BufferingEndRunnable;
import app.ui.OverlayHost;

public final class BufferingState extends BasePlayerState {
    public BufferingState(PlayerResources playerResources, PlayerErrorListener playerErrorListener, PlayerController playerController) {
        super(playerResources, playerErrorListener, playerController);
    }

    /**
     * Reports the position with code 1, which PositionRunnable turns into a ReportTask of kind 9,
     * after the overlay's buffering-end task has been posted.
     */
    @Override
    public final PlayerState onReady() {
        PlayerErrorListener playerErrorListener = this.player;
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new BufferingEndRunnable(overlayHost));

        int n = this.getPosition();
        PlayerController androidTVListFragment = this.controller;
        androidTVListFragment.handler.post(new PositionRunnable(androidTVListFragment, n, 1));
        return new PlayingState(this.resources, playerErrorListener, this.controller);
    }

    @Override
    public final PlayerState pause() {
        return this;
    }

    /**
     * Start sets play-when-ready on, re-arms the stall deadline and posts onPlay with the current
     * position (code 3).
     */
    @Override
    public final PlayerState start() {
        PlayerErrorListener playerErrorListener = this.player;
        playerErrorListener.player.setPlayWhenReady(true);
        // Any earlier deadline is cancelled before the new one is stored in pendingCheck and
        // scheduled.
        playerErrorListener.cancelPendingCheck();

        Long l = playerErrorListener.timeoutMs;
        if (l != null) {
            long l2 = SystemClock.uptimeMillis();
            long l3 = l + l2;
            Deadline deadline = new Deadline(l3);
            playerErrorListener.pendingCheck = deadline;
            playerErrorListener.scheduleStallCheck(deadline);
        }

        int n = this.getPosition();
        this.controller.handler.post(new PositionRunnable(this.controller, n, 3));
        return new EndingState(this.resources, playerErrorListener, this.controller);
    }
}
