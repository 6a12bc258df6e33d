/*
 * Runs on the controller's handler and writes the value returned by the state method back into
 * controller.state, so each event both acts on the player and picks the next state. A state that
 * ignores an event returns itself, which leaves the controller unchanged.
 */
package app.player2;

// Applies one state transition on the controller's current state, chosen by the action code.
public final class StateTransitionTask implements Runnable {
    public final PlayerController controller;
    public final int action;

    @Override
    public final void run() {
        // Codes 0, 3, 4, 5 and 6 come from PlayerController's stop, pause, start, release and
        // prepare. Code 1 is completion and 2 is buffering, and any other value, such as 7, is
        // handled as ready.
        switch (this.action) {
            case 0:
                PlayerController playerController = this.controller;
                playerController.state = playerController.state.reload();
                return;
            case 1:
                PlayerController playerController2 = this.controller;
                playerController2.state = playerController2.state.onCompleted();
                return;
            case 2:
                PlayerController playerController3 = this.controller;
                playerController3.state = playerController3.state.onBuffering();
                return;
            case 3:
                PlayerController playerController4 = this.controller;
                playerController4.state = playerController4.state.pause();
                return;
            case 4:
                PlayerController playerController5 = this.controller;
                playerController5.state = playerController5.state.start();
                return;
            case 5:
                PlayerController playerController6 = this.controller;
                playerController6.state = playerController6.state.release();
                return;
            case 6:
                PlayerController playerController7 = this.controller;
                playerController7.state = playerController7.state.restart();
                return;
            default:
                PlayerController playerController8 = this.controller;
                playerController8.state = playerController8.state.onReady();
                return;
        }
    }

    public StateTransitionTask(PlayerController playerController, int n) {
        this.action = n;
        this.controller = playerController;
    }
}
