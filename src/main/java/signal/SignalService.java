package signal;

import ad.impl.AdPayload;
import app.ads2.AdFormat2;
import app.ads2.AdSessionRegistry;
import app.ads2.SignalCollector;
import app.dispatch.IoError;
import app.ads2.DialogAction;

/**
 * Loads ads from bid responses: registers a session for each parsed ad, collects its signal and
 * reports failures.
 */
public interface SignalService {
    AdSessionRegistry getRegistry();

    SignalCollector getCollector();

    /** ad and token are null when the failure came before the bid response was parsed. */
    void reportFailure(Config config, IoError error, AdPayload ad, DialogAction token, AdFormat2 format);
}
