/*
 * Tears down an AudioSink in a fixed order: resets the event position, drops every pending
 * player-handler message, returns to state 1, stops the clock, releases decoder output and the
 * track session, releases the dispatcher's handler and empties both sample and packet queues. Any
 * throw skips the remaining steps and is reported as a release-failed IoError, and onReleased runs
 * in every case.
 */
package app.player;

import app.audio.codec.DecoderSession;
import app.audio.codec.PendingSampleQueue;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import app.signal.StateMapper;
import app.track.PendingPacketQueue;
import app.track.TrackSession;
import sollanex.CallbackDispatcher;
import sollanex.ReleaseStep;
import sollanex.Renderer;
import sollanex.RendererCallback;

/** Resets the player state and clears the output, track session, dispatcher and sample buffers. */
public final class ReleaseHandler implements RendererCallback
{
    public final AudioSink owner;

    public ReleaseHandler(AudioSink owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj)
    {
        final Renderer event = (Renderer) obj;

        final AudioSink owner;

        owner = this.owner;

        try
        {
            event.position = 0L;

            // Passing null removes all callbacks and messages on the player handler, including the
            // stall checks StallHandler posted.
            owner.playerHandler.removeCallbacksAndMessages(null);

            owner.state = 1;

            owner.clock.stop();

            {
                //release decoder
                final DecoderSession decoderSession = owner.decoderSession;

                // Decoder states 2 to 7 stop and drop the output and return to 1; state 8 and any
                // other state keep their output reference.
                switch (StateMapper.ordinal(decoderSession.state))
                {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        event.output.stop();

                        event.output = null;

                        decoderSession.state = 1;
                        break;

                    case 8:
                        break;
                }
            }

            {
                owner.trackController.getClass();
            }

            //release track session
            {
                TrackSession sessionState = event.trackSession;

                if (sessionState != null)
                {
                    sessionState.release();
                    // Nulling the session after release keeps a second release call from releasing
                    // it again.
                    event.trackSession = null;
                }
            }

            {
                final CallbackDispatcher dispatcher = owner.dispatcher;

                if (dispatcher.handler != null)
                {
                    dispatcher.submit(new ReleaseStep(dispatcher));
                }
            }

            {
                final PendingSampleQueue pendingSampleQueue;

                pendingSampleQueue = owner.pendingSamples;

                // Both queues and the end-of-stream flag are reset so the next prepare starts from
                // empty buffers.
                pendingSampleQueue.queuedSamples.clear();
                pendingSampleQueue.outputSamples.clear();

                pendingSampleQueue.endOfStream = false;
            }

            {
                final PendingPacketQueue pendingTrackPackets;

                pendingTrackPackets = owner.pendingPackets;

                pendingTrackPackets.queuedPackets.clear();
                pendingTrackPackets.outputPackets.clear();
                pendingTrackPackets.endOfStream = false;
            }
        }

        catch (Throwable th)
        {
            //dispatch error
            final IoError iOErrorError = new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_RELEASE_FAILED, null, th, null);

            owner.dispatchError(iOErrorError);
        }

        // Runs outside the try, so it is called after both success and a reported failure.
        owner.onReleased();
    }
}
