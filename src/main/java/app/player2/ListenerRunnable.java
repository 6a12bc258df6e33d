/*
 * Posted task that calls the listener's onPrepared for action 0 and onReleased for any other
 * action. PlayerController.notifyCallback uses action 1, and StoppedState.onReady uses action 0.
 */
package app.player2;

import app.player.PlayerListener;

public final class ListenerRunnable implements Runnable {
    public final int action;
    public final PlayerListener listener;

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                this.listener.onPrepared();
                return;
            }
            default: {
                this.listener.onReleased();
                return;
            }
        }
    }

    public ListenerRunnable(PlayerListener obj, int n) {
        this.action = n;
        this.listener = obj;
    }
}
