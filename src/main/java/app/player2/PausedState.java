/*
 * Player-owning state entered from PlayingState.start and EndingState.onReady. Buffering,
 * completion, pause and release each move on from it. Completion frees the player and hands its
 * last position and sound setting to a ReadyState, so that restart can later build a fresh player.
 */
package app.player2;

import android.os.SystemClock;

import ui.BufferingStartRunnable;
import ui.CompleteRunnable;
import app.ui.OverlayHost;
import ui.PauseRunnable;

public final class PausedState extends BasePlayerState {
    public PausedState(PlayerResources playerResources, PlayerErrorListener playerErrorListener, PlayerController playerController) {
        super(playerResources, playerErrorListener, playerController);
    }

    /**
     * Buffering shows the overlay indicator, re-arms the stall deadline and reports code 0 through
     * PositionRunnable before moving to EndingState.
     */
    @Override
    public final PlayerState onBuffering() {
        PlayerErrorListener playerErrorListener = this.player;
        OverlayHost overlayHost = playerErrorListener.callback;
        overlayHost.handler.post(new BufferingStartRunnable(overlayHost));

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
        this.controller.handler.post(new PositionRunnable(this.controller, n, 0));
        return new EndingState(this.resources, playerErrorListener, this.controller);
    }

    @Override
    public final PlayerState onCompleted() {
        PlayerErrorListener playerErrorListener = this.player;
        // The position and the sound flag are read first, because both come from the player that
        // is released below.
        int n = (int) playerErrorListener.player.getCurrentPosition();
        androidx.media3.exoplayer.ExoPlayer exoPlayer = playerErrorListener.player;
        boolean bl = exoPlayer.getVolume() > 0.0f;
        OverlayHost overlayHost = playerErrorListener.callback;
        // Completion is shown on the overlay and onComplete is posted with the final position
        // before the player is released and the released notice is posted.
        overlayHost.handler.post(new CompleteRunnable(overlayHost));

        PlayerController playerController = this.controller;
        playerController.handler.post(new PositionRunnable(playerController, n, 2));
        playerErrorListener.cancelPendingCheck();
        exoPlayer.release();
        playerController.notifyCallback();
        return new ReadyState(this.resources, playerController, n, bl);
    }

    /**
     * Pause turns play-when-ready off, shows the pause overlay and posts onPause, then moves to
     * PlayingState, whose start resumes playback.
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
        return new PlayingState(this.resources, playerErrorListener, this.controller);
    }

    @Override
    public final PlayerState release() {
        // onPause is posted before the base release, so the callback sees the pause ahead of the
        // released notice.
        int n = this.getPosition();
        this.controller.handler.post(new PositionRunnable(this.controller, n, 4));
        return super.release();
    }

    @Override
    public final PlayerState start() {
        return this;
    }
}
