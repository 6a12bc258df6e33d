package preconditions;

/**
 * State checks of the Hilt-generated components, as dagger.hilt.internal.Preconditions does them:
 * a false condition throws IllegalStateException with the given message.
 */
public final class Checks {

    private Checks() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        if (!expression) {
            throw new IllegalStateException(errorMessage);
        }
    }
}
