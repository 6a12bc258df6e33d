package app.cache;

import app.model.SyncConfig;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * The last fetched config and when it was fetched (epoch milliseconds); config may be null.
 */
public final class CacheEntry {

    public final SyncConfig config;
    public final long fetchedAt;

    public CacheEntry(SyncConfig config, long fetchedAt) {
        this.config = config;
        this.fetchedAt = fetchedAt;
    }
}
