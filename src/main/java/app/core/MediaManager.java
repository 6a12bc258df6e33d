package app.core;

import app.util.WeakList;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Prepares assets through its registry and keeps the option collections of live loads weakly.
 * Callers lock on it while they add a collection.
 */
public final class MediaManager {

    public final ComponentRegistry loader;
    public final WeakList collections = new WeakList();

    public MediaManager(ComponentRegistry loader) {
        this.loader = loader;
    }
}
