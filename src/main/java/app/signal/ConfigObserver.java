package app.signal;

import app.core.ConfigUpdate;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Told each time a new config arrives.
 */
public interface ConfigObserver {
    void onConfigUpdated(ConfigUpdate update);
}
