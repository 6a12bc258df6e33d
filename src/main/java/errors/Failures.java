package errors;

/**
 * Throws IllegalStateException with the message; callers use it where a value must be present.
 */
public final class Failures {
    private Failures() {
    }

    public static <T> T fail(String message) {
        throw new IllegalStateException(message);
    }
}
