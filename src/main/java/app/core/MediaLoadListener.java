package app.core;

import app.dispatch.IoError;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Told when a movie asset has loaded, or why it could not.
 */
public interface MediaLoadListener {
    void onError(IoError error);

    void onLoaded(String message);
}
