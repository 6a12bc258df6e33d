package app.core;

import app.model.SyncConfig;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * A new config for the signal collector: the slots it may collect signals for.
 */
public final class ConfigUpdate {

    public final SyncConfig slotConfig;

    public ConfigUpdate(SyncConfig slotConfig) {
        this.slotConfig = slotConfig;
    }
}
