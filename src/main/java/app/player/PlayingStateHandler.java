/*
 * Starts playback timing when the AudioSink is in state 8: the clock's base becomes the event
 * position, a new TimeAnimator drives the clock as its listener, and the overlay is told to start;
 * any other state is ignored.
 */
package app.player;

import android.animation.TimeAnimator;

import app.ui.OverlayHost;
import app.ui.OverlayStartTask;
import sollanex.PlaybackClock;
import sollanex.Renderer;
import sollanex.RendererCallback;

/** Moves the player from state 8 to 9, starts the playback clock and notifies the overlay. */
public final class PlayingStateHandler implements RendererCallback
{
    public final AudioSink owner;

    public PlayingStateHandler(AudioSink owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj)
    {
        final Renderer event = (Renderer) obj;

        if (owner.state == 8)
        {
            owner.state = 9;

            final long time = event.position;

            final PlaybackClock clock = owner.clock;

            clock.baseTime = time;
            clock.elapsed = 0L;
            clock.started = true;

            final TimeAnimator timeAnimator = new TimeAnimator();

            // Each call in state 8 replaces the stored animator, and the clock must implement
            // TimeAnimator.TimeListener to receive ticks.
            clock.animator = timeAnimator;
            timeAnimator.setTimeListener(clock);
            clock.animator.start();

            final OverlayHost overlay = owner.overlay;

            overlay.handler.post(new OverlayStartTask(overlay));
        }
    }
}
