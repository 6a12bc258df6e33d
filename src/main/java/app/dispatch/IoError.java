package app.dispatch;

import app.signal.ResultCode;

/**
 * An error of the ad loader, its file store or its player: the code, an optional message, the
 * exception that caused it and the error it wraps, if any. A listener that has dealt with it marks
 * it handled.
 */
public final class IoError {

    public final ErrorCode code;

    public final ErrorCode errorCode;

    public final String message;

    public final Throwable cause;

    public final IoError wrapped;

    private boolean handled;

    public IoError(ErrorCode code, String message, Throwable cause, IoError wrapped) {
        this.code = code;
        this.errorCode = code;
        this.message = message;
        this.cause = cause;
        this.wrapped = wrapped;
    }

    public ResultCode getStatus() {
        return code.status();
    }

    public synchronized void markHandled() {
        handled = true;
    }

    public synchronized boolean isHandled() {
        return handled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IoError{code=").append(code);
        if (message != null) {
            sb.append(", message=").append(message);
        }
        if (cause != null) {
            sb.append(", cause=").append(cause);
        }
        if (wrapped != null) {
            sb.append(", wrapped=").append(wrapped);
        }
        return sb.append('}').toString();
    }
}
