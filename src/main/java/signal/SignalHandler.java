package signal;

import app.ads2.LoadContext;

/**
 * Handles a loaded ad signal.
 */
public interface SignalHandler {
    void handle(LoadContext context);
}
