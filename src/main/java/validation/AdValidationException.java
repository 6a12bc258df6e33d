package validation;

import app.dispatch.ErrorCode;

/**
 * Thrown when a parsed ad fails validation; errorCode says which check failed.
 */
public class AdValidationException extends Exception {
    public final ErrorCode errorCode;

    public AdValidationException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }
}
