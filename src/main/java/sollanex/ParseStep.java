/*
 * Starts loading a movie for the dispatcher's CrashHandler from offset 0. It first puts a fresh
 * DefaultBoxHolder, EndianReader and AuthModeLoadListener on the handler. For a fully cached file
 * it checks the downloaded size, records it under the listener's lock and queues a ReleaseStep
 * that starts the listener. Otherwise it posts a StartLoadTask on the controller's handler. A
 * failed size lookup or a negative size is sent once to the dispatcher's error listener, which
 * also sets the handler's state to 3.
 */
package sollanex;

import java.util.Locale;

import app.ads2.LoadContext;
import common.EndianReader;
import outcome.OpResult;
import common.SimpleResult;
import app.dispatch.ErrorCode;
import app.dispatch.IoError;
import logging.ErrorLogger;
import movie.MovieFile;
import playback.PlaybackController;
import playback.StartLoadTask;

public final class ParseStep implements RendererCallback {
    public final CallbackDispatcher dispatcher;

    public ParseStep(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void accept(Object obj) {
        OpResult result;
        CrashHandler crashHandler = (CrashHandler) obj;
        CallbackDispatcher dispatcher = this.dispatcher;
        ErrorLogger errorLogger = dispatcher.logger;
        // Each run replaces any holder, reader and load listener left on the handler from an
        // earlier run.
        crashHandler.boxHolder = new DefaultBoxHolder(errorLogger);
        crashHandler.reader = new EndianReader();
        MovieFile movieFile = dispatcher.movieFile;
        LoadContext loadContext = dispatcher.loadContext;
        PlaybackController controller = dispatcher.controller;
        AuthModeLoadListener authModeLoadListener = new AuthModeLoadListener(movieFile, loadContext, dispatcher);
        crashHandler.loadListener = authModeLoadListener;
        if (movieFile.isFullyCached()) {
            OpResult opResult = movieFile.getDownloadedSize();
            if (opResult.success) {
                Integer downloadedSize = (Integer) opResult.value;
                int intValue = downloadedSize;
                // A negative size counts as the requested offset 0 being past the download; the
                // message records ots, offset 0 and the size.
                if (intValue < 0) {
                    ErrorCode errorCode = ErrorCode.MOVIE_FILE_IO_MEDIATOR_PREPARE_REQUESTED_OFFSET_EXCEED_DOWNLOADED_LENGTH_FULL_CACHED;
                    Locale locale = Locale.US;
                    String message = "Ots: " + loadContext.payload.ots + ", Requested offset: 0, Downloaded file size: " + downloadedSize;
                    result = new SimpleResult(false, new IoError(errorCode, message, null, null), null);
                } else {
                    // The cached flag, offset and size are written together under the listener's
                    // own lock, the same lock the uncached path uses.
                    synchronized (authModeLoadListener.lock) {
                        authModeLoadListener.fullyCached = true;
                        authModeLoadListener.requestedOffset = 0;
                        authModeLoadListener.downloadedSize = intValue;
                    }
                    // Starting is left to a ReleaseStep queued on the dispatcher, which calls
                    // start on this handler's loadListener.
                    dispatcher.enqueue(new ReleaseStep());
                    result = new SimpleResult(true, null, null);
                }
            } else {
                // A failed size lookup passes its own error along unchanged.
                result = new SimpleResult(false, opResult.error, null);
            }
        } else {
            synchronized (authModeLoadListener.lock) {
                authModeLoadListener.requestedOffset = 0;
            }
            // Loading runs as a task posted to the controller's handler, so success here only
            // means the task was posted.
            controller.handler.post(new StartLoadTask(controller, loadContext, authModeLoadListener));
            result = new SimpleResult(true, null, null);
        }
        if (result.success) {
            return;
        }
        // Only the first failure is reported.
        if (crashHandler.state != 3) {
            crashHandler.state = 3;
            dispatcher.errorListener.onError(result.error);
        }
    }
}
