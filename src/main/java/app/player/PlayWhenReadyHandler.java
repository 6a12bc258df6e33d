/*
 * Applies a requested play-when-ready value to the renderer event and steps the decoder session to
 * match, starting or stopping the event's output and the AudioSink's playback clock. Nothing
 * happens when the AudioSink is in state 13 or the value is unchanged. Pausing from decoder state
 * 3 also posts a PlayingStateHandler through a PlayerCallbackTask.
 */
package app.player;

import app.audio.codec.DecoderSession;
import app.signal.StateMapper;
import sollanex.PlaybackClock;
import sollanex.Renderer;
import sollanex.RendererCallback;

/** Handles play/pause toggle, updating decoder session state to reflect user intent. */
public final class PlayWhenReadyHandler implements RendererCallback
{
    public final boolean playWhenReady;

    public final AudioSink owner;

    public PlayWhenReadyHandler(AudioSink owner, boolean playWhenReady)
    {
        this.owner = owner;
        this.playWhenReady = playWhenReady;
    }

    @Override
    public final void accept(Object obj)
    {
        final Renderer event = (Renderer) obj;

        final AudioSink owner = this.owner;

        if (owner.state != 13)
        {
            final boolean eventValue = event.playWhenReady;

            final boolean localVal = playWhenReady;

            // A repeated request with the same value changes nothing, so output start and stop
            // happen only on a real toggle.
            if (eventValue != localVal)
            {
                event.playWhenReady = localVal;

                final DecoderSession decoderSession = owner.decoderSession;

                // Resuming: decoder state 6 becomes 3; state 7 becomes 5 and restarts the clock
                // and output; any other state is left as is.
                if (localVal)
                {
                    switch (StateMapper.ordinal(decoderSession.state))
                    {
                        default:
                            break;

                        case 6:
                            decoderSession.state = 3;
                            break;

                        case 7:
                            decoderSession.state = 5;

                            // The clock base is the event position mapped through its time mapper,
                            // with elapsed reset to zero, so the clock counts forward from the
                            // mapped position.
                            final long p = event.timeMapper.map(event.position);

                            final PlaybackClock clock = decoderSession.audioSink.clock;

                            clock.advancing = true;
                            clock.baseTime = p;
                            clock.elapsed = 0L;
                            clock.started = true;

                            event.output.start();

                            break;
                    }

                }

                else
                {
                    // Pausing: states 2 to 5 move to 7 or 8, while 1, 8 and any other state are
                    // left as is; for example state 4 becomes 8 and halts the clock.
                    switch (StateMapper.ordinal(decoderSession.state))
                    {
                        default:
                        case 1:
                        case 8:
                            break;

                        case 2:
                            decoderSession.state = 7;
                            break;

                        case 3:

                            decoderSession.state = 8;

                            {
                                final AudioSink audioSink = decoderSession.audioSink;

                                audioSink.clock.advancing = false;

                                event.output.stop();

                                // The posted handler acts only if the AudioSink's state is 8 when
                                // it runs, then moves it to 9 and restarts the clock.
                                final PlayingStateHandler playingStateHandlerCallback = new PlayingStateHandler(audioSink);

                                audioSink.playerHandler.post(new PlayerCallbackTask(audioSink, playingStateHandlerCallback));

                                break;
                            }

                        case 4:

                            decoderSession.state = 8;
                            final AudioSink audioSink = decoderSession.audioSink;
                            final PlaybackClock clock = audioSink.clock;
                            clock.advancing = false;

                            event.output.stop();

                            break;

                        // Unlike state 4, this branch stops output without touching
                        // clock.advancing.
                        case 5:
                            decoderSession.state = 8;

                            event.output.stop();

                            break;
                    }

                }
            }
        }
    }
}
