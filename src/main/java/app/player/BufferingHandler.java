/*
 * Reacts to a buffering event from the renderer by moving the owning AudioSink back to a waiting
 * state and posting a BufferTask on its main handler. It pairs with StallHandler: state 10 becomes
 * 12, which StallHandler turns into 11, and states 5 to 8 become 5, which StallHandler turns into
 * 6.
 */
package app.player;

import android.os.Handler;

import app.signal.StateMapper;
import app.track.TrackController;
import app.ui.OverlayBufferingTask;
import app.ui.OverlayHost;
import sollanex.Renderer;
import sollanex.RendererCallback;

/**
 * Moves the player into state 5 from states 5 to 8, or into state 12 from
 * state 10 (cancelling the stall timeout), posting a buffer task in both cases.
 */
public final class BufferingHandler implements RendererCallback
{
    public final AudioSink owner;

    public BufferingHandler(AudioSink owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj)
    {
        final Renderer event;
        final AudioSink owner;
        final int state;

        event = (Renderer) obj;
        owner = this.owner;

        state = StateMapper.ordinal(owner.state);

        final Handler handler = owner.mainHandler;

        if (state != 5 && state != 6 && state != 7 && state != 8)
        {
            if (state == 10)
            {
                handler.post(new BufferTask(owner));

                owner.state = 12;

                {
                    // Cancels every message StallHandler posted under the stall token and clears
                    // the token, so the next stall arms a fresh timeout.
                    Object obj2 = owner.stallToken;

                    if (null != obj2)
                    {
                        owner.playerHandler.removeCallbacksAndMessages(obj2);

                        owner.stallToken = null;
                    }
                }

                return;
            }

            else
            {
                return;
            }
        }

        handler.post(new BufferTask(owner));

        owner.state = 5;

        owner.clock.stop();

        {
            final OverlayHost overlay = owner.overlay;

            overlay.handler.post(new OverlayBufferingTask(overlay));
        }

        owner.decoderSession.onBuffering(event);

        // Dereferences the controller so a null one throws a NullPointerException before the
        // static flush runs.
        owner.trackController.getClass();

        TrackController.flush(event);
    }
}
