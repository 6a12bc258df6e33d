package util;

/**
 * Same check as preconditions.Checks, under the name this package's callers import.
 */
public final class Checks {

    private Checks() {
    }

    public static void check(boolean expression, String errorMessage) {
        preconditions.Checks.checkState(expression, errorMessage);
    }
}
