package app.sdk;

import app.model.SyncConfig;

/**
 * The ad SDK's state as its observers read it; syncConfig is null until a configuration arrived.
 */
public final class SdkState {
    public SyncConfig syncConfig;
}
