package app.player;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

/**
 * Runnable that invokes a PlayerStateCallback with the player's
 * event listener and reports any uncaught exception
 * as a player error.
 */
public final class ScheduledCallback implements Runnable
{
    public final AudioSink owner;

    public final PlayerStateCallback callback;

    public ScheduledCallback(AudioSink owner, PlayerStateCallback callback)
    {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run()
    {
        final AudioSink instance = this.owner;

        // Any Throwable from the callback, Errors included, is turned into an uncaught-exception
        // player error instead of propagating out of run on the posting thread.
        try
        {
            callback.invoke(instance.eventListener);
        }

        catch (Throwable th)
        {
            final IoError iOErrorError = new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_UNCAUGHT_EXCEPTION, null, th, null);

            final AudioSink playerInstance = this.owner;
            playerInstance.dispatchError(iOErrorError);
        }
    }
}
