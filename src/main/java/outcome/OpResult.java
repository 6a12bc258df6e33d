package outcome;

import app.dispatch.IoError;

/**
 * The result of one file, network or parse step: either success with its value, or failure with
 * the error that stopped it. The value is handed back as it was produced; callers cast it.
 */
public class OpResult {

    public final boolean success;

    public final IoError error;

    public final Object value;

    public OpResult(boolean success, IoError error, Object value) {
        this.success = success;
        this.error = error;
        this.value = value;
    }
}
