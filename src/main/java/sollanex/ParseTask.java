/*
 * Runnable that hands the dispatcher's CrashHandler to a RendererCallback. Any throwable from the
 * callback becomes an IoError with the uncaught-exception code, reported at most once.
 */
package sollanex;

import app.dispatch.ErrorCode;
import app.dispatch.IoError;

public final class ParseTask implements Runnable {
    public final CallbackDispatcher dispatcher;
    public final RendererCallback callback;

    public ParseTask(CallbackDispatcher dispatcher, RendererCallback callback) {
        this.dispatcher = dispatcher;
        this.callback = callback;
    }

    @Override
    public final void run() {
        CallbackDispatcher dispatcher = this.dispatcher;
        try {
            this.callback.accept(dispatcher.handler);
        } catch (Throwable th) {
            CrashHandler handler = dispatcher.handler;
            IoError error = new IoError(ErrorCode.PARTIAL_CACHE_MOVIE_PLAYER_DATA_MANAGER_UNCAUGHT_EXCEPTION, null, th, null);
            // Only the first failure is reported.
            if (handler.state != 3) {
                handler.state = 3;
                dispatcher.errorListener.onError(error);
            }
        }
    }
}
