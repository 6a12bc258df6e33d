package app.error;

/**
 * Checked exception; its message is the cause's toString, or null for a null cause.
 */
public class WrappedException extends Exception {

    /**
     * Wraps the given cause.
     *
     * @param rootCause the wrapped exception
     */
    public WrappedException(Throwable rootCause) {
        super(rootCause);
    }
}
