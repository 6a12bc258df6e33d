/*
 * Posted task that either applies an error to the controller's state or forwards it to the
 * controller's callback, depending on which constructor built it.
 */
package app.player2;

import app.dispatch.IoError;

public final class CommandRunnable implements Runnable {
    public final int action;
    public final PlayerController controller;
    public final IoError command;

    // Reports the error to the callback; the position argument is not used.
    public CommandRunnable(PlayerController playerController, int n, IoError ioError) {
        this.action = 1;
        this.controller = playerController;
        this.command = ioError;
    }

    @Override
    public final void run() {
        // Action 0 stores whatever onError returns. In the player states, onError itself posts a
        // second CommandRunnable with action 1 to deliver the error to the callback.
        switch (this.action) {
            case 0:
                PlayerController playerController = this.controller;
                playerController.state = playerController.state.onError(this.command);
                return;
            default:
                this.controller.callback.onError(this.command);
                return;
        }
    }

    // Moves the controller's state into the error state.
    public CommandRunnable(PlayerController playerController, IoError ioError) {
        this.action = 0;
        this.controller = playerController;
        this.command = ioError;
    }
}
