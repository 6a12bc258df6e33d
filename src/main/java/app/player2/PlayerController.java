/*
 * Turns each control call into a task posted on a main-looper Handler, so the current state is
 * read and replaced on the main thread in post order. prepare maps to restart and stop maps to
 * reload, while pause, start and release map to the state methods of the same name. getPosition
 * reads the current state directly, without posting.
 */
package app.player2;

import android.os.Handler;
import android.os.Looper;

import androidx.camera.core.c1_2;

import app.player.PlayerControl;
import app.ui.PlaybackController;

public final class PlayerController implements PlayerControl {
    public final PlaybackController callback;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PlayerState state;

    /**
     * Registers itself with the resources first, because buildPlayer throws until a controller is
     * set. The first state is SeekingState at position 0 with sound on.
     */
    public PlayerController(PlayerResources playerResources, PlaybackController playbackController) {
        this.callback = playbackController;
        playerResources.controller = this;
        this.state = new SeekingState(playerResources, this, 0, true);
    }

    @Override
    public final int getPosition() {
        return this.state.getPosition();
    }

    @Override
    public final void prepare() {
        this.handler.post(new StateTransitionTask(this, 6));
    }

    public final void notifyCallback() {
        Handler handler = this.handler;
        PlaybackController callback = this.callback;
        handler.post(new ListenerRunnable(callback, 1));
    }

    @Override
    public final void stop() {
        this.handler.post(new StateTransitionTask(this, 0));
    }

    @Override
    public final void pause() {
        this.handler.post(new StateTransitionTask(this, 3));
    }

    @Override
    public final void release() {
        this.handler.post(new StateTransitionTask(this, 5));
    }

    @Override
    public final void start() {
        this.handler.post(new StateTransitionTask(this, 4));
    }

    @Override
    public final void setPlayWhenReady(boolean z) {
        this.handler.post(new c1_2(this, z, 2));
    }
}
