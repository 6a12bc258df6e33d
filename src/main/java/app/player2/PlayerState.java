package app.player2;

import app.dispatch.IoError;

/**
 * One state of the player state machine. Each transition returns the next state; a state that does
 * not handle a transition returns itself, so the transition is ignored there.
 */
public abstract class PlayerState {
    public abstract PlayerState onError(IoError ioError);

    public abstract int getPosition();

    public void setSoundEnabled(boolean bl) {
    }

    public PlayerState reload() {
        return this;
    }

    public PlayerState restart() {
        return this;
    }

    public PlayerState start() {
        return this;
    }

    public PlayerState pause() {
        return this;
    }

    public PlayerState release() {
        return this;
    }

    public PlayerState onReady() {
        return this;
    }

    public PlayerState onBuffering() {
        return this;
    }

    public PlayerState onCompleted() {
        return this;
    }
}
