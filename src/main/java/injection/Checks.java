package injection;

/**
 * Same check as preconditions.Checks, under the name this package's callers import.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        preconditions.Checks.checkState(expression, errorMessage);
    }
}
