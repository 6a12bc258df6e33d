package errors;

import app.dispatch.IoError;

/*
 * Part of the Five ad SDK that R8 moved into the app's packages. The SDK is not in this build and
 * ads load nothing; only the members the tree uses are here.
 */
/**
 * Gets the error that ended a fetch or a load.
 */
public interface ErrorCallback {
    void onError(IoError error);
}
