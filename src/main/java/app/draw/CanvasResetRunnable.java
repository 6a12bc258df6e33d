/*
 * Posted against a WriteGameView to change its playback state; mode 0 only turns autoPlay off and
 * redraws.
 */
package app.draw;

import android.graphics.PorterDuff;

public final class CanvasResetRunnable implements Runnable {
    public final WriteGameView owner;
    public final int mode;

    public CanvasResetRunnable(WriteGameView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                WriteGameView o = this.owner;
                o.autoPlay = false;
                o.invalidate();
                break;
            // Any other mode restarts the hint: counters and state go to 0, hint canvas and path
            // are cleared, autoPlay turns on.
            default:
                WriteGameView g = this.owner;
                g.drawnCount = 0;
                g.hintStep = 0;
                g.autoPlay = true;
                g.hintCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                g.hintPath.reset();
                g.state = 0;
                g.invalidate();
                break;
        }
    }
}
