/*
 * Acts only from state 1, which it leaves for state 2 before touching the dispatcher. Rebuilding
 * the dispatcher's handler on its looper and enqueuing a ParseStep happen inside one try, so any
 * throw there is reported as a prepare-failed IoError and the state stays at 2.
 */
package app.player;

import android.os.Handler;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import sollanex.CallbackDispatcher;
import sollanex.DispatcherSession;
import sollanex.ParseStep;
import sollanex.ReleaseStep;
import sollanex.Renderer;
import sollanex.RendererCallback;

/**
 * Moves the player from state 1 to 2, recreates the dispatcher's
 * handler and enqueues the parse step; other known states are
 * ignored.
 */
public final class PrepareHandler implements RendererCallback
{
    public final AudioSink owner;

    public PrepareHandler(AudioSink owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj)
    {
        final Renderer event = (Renderer) obj;

        final CallbackDispatcher dispatcher;
        final int state;

        state = owner.state;

        dispatcher = owner.dispatcher;

        // The state is compared as a raw int here; states 2 to 13 return quietly, and any other
        // value reaches throw null, which throws a NullPointerException outside the try.
        if (state != 1)
        {
            switch (state)
            {
                case 1:
                    break;

                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 12:
                case 13:
                    return;

                default:
                    throw null;
            }
        }

        //update state
        owner.state = 2;

        try
        {
            //recreate the dispatcher's handler
            {
                // A live handler is first sent a ReleaseStep so the previous session is released
                // before a new session and handler replace it.
                if (dispatcher.handler != null)
                {
                    dispatcher.submit(new ReleaseStep(dispatcher));
                }

                dispatcher.session = new DispatcherSession();

                dispatcher.handler = new Handler(dispatcher.looper);

                dispatcher.getClass();
                dispatcher.enqueue(new ParseStep(dispatcher));
            }
        }

        catch (Throwable th)
        {
            //dispatch error
            final IoError iOErrorError = new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_PREPARE_FAILED, null, th, null);

            owner.dispatchError(iOErrorError);
        }
    }
}
