/*
 * Handles a renderer stall by stepping the AudioSink out of the state BufferingHandler left it in:
 * 12 becomes 11 and arms a timeout, 5 becomes 6 and resumes the playback listener. Both cases then
 * post a PrepareTask to the main handler; any other state returns with nothing posted.
 */
package app.player;

import android.os.Handler;
import android.os.SystemClock;

import ad.impl.TimedEntry;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import sollanex.Renderer;
import sollanex.RendererCallback;

/**
 * Moves the player from state 12 to 11 (arming the stall timeout) or from
 * state 5 to 6, then posts a prepare task.
 */
public final class StallHandler implements RendererCallback
{
    public final AudioSink owner;

    public StallHandler(AudioSink owner)
    {
        this.owner = owner;
    }

    @Override
    public final void accept(Object obj)
    {
        final Renderer event = (Renderer) obj;

        final AudioSink owner = this.owner;

        final Handler handler = owner.mainHandler;

        final int state = owner.state;

        if (state == 12)
        {
            owner.state = 11;

            final TimedEntry timedEntryBase = owner.stallConfig;

            if (null != timedEntryBase)
            {
                final Long timestamp = timedEntryBase.timestamp;

                if (null != timestamp)
                {
                    // A timeout is armed only while no token exists; BufferingHandler removes the
                    // posted messages and clears the token.
                    if (null == owner.stallToken)
                    {
                        owner.stallToken = new Object();

                        final long down = SystemClock.uptimeMillis();

                        // The deadline is uptime plus the configured milliseconds, for example
                        // 10000 + 3000 = 13000.
                        owner.stallDeadline = down + timestamp;

                        if (null != owner.stallToken)
                        {
                            // A negative timestamp puts the deadline in the past, so the error is
                            // dispatched at once; otherwise LevelDelayRunnable is posted 500 ms
                            // later under the stall token so it can be cancelled by that token.
                            if (SystemClock.uptimeMillis() > owner.stallDeadline)
                            {
                                final IoError iOErrorError = new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_ERROR_STALL_TIMEOUT, null, null, null);

                                owner.dispatchError(iOErrorError);
                            }

                            else
                            {
                                // Re-check the stall deadline every 500 ms.
                                owner.playerHandler.postAtTime(new LevelDelayRunnable(owner), owner.stallToken, SystemClock.uptimeMillis() + 500L);
                            }
                        }
                    }
                }
            }
        }

        else if (state == 5)
        {
            owner.state = 6;

            owner.playbackListener.onResume();
        }

        else
        {
            return;
        }

        handler.post(new PrepareTask(owner));
    }
}
