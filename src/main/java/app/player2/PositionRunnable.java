/*
 * Posted task that reports a playback position to the controller's callback, with the kind of
 * report chosen by an action code.
 */
package app.player2;

import app.dispatch.PlaybackSession;
import app.dispatch.ReportTask;

public final class PositionRunnable implements Runnable {
    public final int action;

    public final PlayerController controller;

    public final int position;

    @Override
    public final void run() {
        // Code 0 calls s.a() on the callback's adPlayback, then posts a ReportTask of kind 6 with
        // the position widened to long and the playback's t value. Code 1 posts the same report as
        // kind 9 without calling s.a(). Code 2 calls onComplete, code 3 calls onPlay, and any
        // other code calls onPause.
        switch (this.action) {
            case 0:
                PlayerController playerController = this.controller;
                com.five_corp.ad.a_2 adPlayback = playerController.callback.adPlayback;
                adPlayback.s.a();
                long j = (long) this.position;
                double d = adPlayback.t;
                PlaybackSession playbackSession = adPlayback.o;
                playbackSession.handler.post(new ReportTask(playbackSession, j, d, 6));
                return;
            case 1:
                PlayerController playerController1 = this.controller;
                com.five_corp.ad.a_2 adPlayback1 = playerController1.callback.adPlayback;
                PlaybackSession playbackSession1 = adPlayback1.o;
                long j1 = (long) this.position;
                double d1 = adPlayback1.t;
                playbackSession1.handler.post(new ReportTask(playbackSession1, j1, d1, 9));
                return;
            case 2:
                this.controller.callback.onComplete(this.position);
                return;
            case 3:
                this.controller.callback.onPlay(this.position);
                return;
            default:
                this.controller.callback.onPause(this.position);
                return;
        }
    }

    public PositionRunnable(PlayerController playerController, int n, int n2) {
        this.action = n2;
        this.controller = playerController;
        this.position = n;
    }
}
