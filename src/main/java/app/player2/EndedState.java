/*
 * Terminal state that keeps the position captured at the error and answers later errors by
 * returning itself.
 */
package app.player2;

import app.dispatch.IoError;

public final class EndedState extends PlayerState {
    public final int position;

    public EndedState(int n) {
        this.position = n;
    }

    @Override
    public final EndedState onError(IoError ioError) {
        return this;
    }

    @Override
    public final int getPosition() {
        return this.position;
    }
}
