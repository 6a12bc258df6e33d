/*
 * Routes error and ready notifications from signal collection and ad loading back to a
 * ResultListener. Every notification is posted to the dispatcher's main-thread handler rather than
 * delivered on the reporting thread.
 */
package app.dispatch3;

import app.ads2.ErrorListener;
import app.ads2.LoadContext;
import app.ads2.LoadListener;
import app.ads2.SignalErrorCallback;
import app.dispatch.IoError;
import app.dispatch.TaskRunner;
import errors.ErrorCallback;

public final class RouteCallback implements SignalErrorCallback, ErrorCallback, LoadListener, ErrorListener {
    public final int kind;
    public final RequestDispatcher dispatcher;
    public final ResultListener listener;

    public RouteCallback(RequestDispatcher dispatcher, ResultListener listener, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public void onError(IoError error) {
        // Kinds 0 and 1 both go through dispatchResult; any other kind posts a TaskRunner in mode
        // 4 directly with the same listener and error.
        switch (kind) {
            case 0:
                dispatcher.dispatchResult(error, listener);
                return;
            case 1:
                dispatcher.dispatchResult(error, listener);
                return;
            default: {
                dispatcher.mainHandler.post(new TaskRunner(4, listener, error));
                return;
            }
        }
    }

    @Override
    public void onReady(LoadContext loadContext) {
        // Ignores kind: a ready context is always posted as TaskRunner mode 3.
        dispatcher.mainHandler.post(new TaskRunner(3, listener, loadContext));
    }
}
