package common;

import app.dispatch.IoError;

/**
 * A step result built by the movie parser; the same as outcome.OpResult.
 */
public final class SimpleResult extends outcome.OpResult {

    public SimpleResult(boolean success, IoError error, Object value) {
        super(success, error, value);
    }
}
