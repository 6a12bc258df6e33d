/*
 * Result of matching a signal to a slot. It holds the signal, the full slot config the match was
 * found in, the matching slot option, and the ad info read at match time.
 */
package app.ads2;

import app.ads3.AdInfo;
import app.model.DisplayOptions;
import app.model.SyncConfig;

public final class SignalContext {

    public final DialogAction signal;
    public final SyncConfig config;
    public final DisplayOptions collectorInfo;
    public final AdInfo state;

    public SignalContext(DialogAction signal,
                          SyncConfig config,
                          DisplayOptions collectorInfo,
                          AdInfo state) {

        this.signal = signal;
        this.config = config;
        this.collectorInfo = collectorInfo;
        this.state = state;
    }

    /** The matched slot option, read as slot by app.dispatch.TaskRunner kind 5. */
    public final DisplayOptions getSlot() {
        return collectorInfo;
    }

}
