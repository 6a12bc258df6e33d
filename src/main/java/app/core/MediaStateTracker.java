package app.core;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Follows the state of the prepared assets of one load.
 */
public final class MediaStateTracker {

    public final OptionCollection collection;

    public MediaStateTracker(OptionCollection collection) {
        this.collection = collection;
    }
}
