package callback;

/**
 * A deferred action run once, when its owner decides (e.g. after an ad closes).
 */
public interface Executable {
    void execute();
}
