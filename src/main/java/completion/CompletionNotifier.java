package completion;

/**
 * Names the callback told when a task has finished: with its error, or null on success.
 */
public final class CompletionNotifier {
    private CompletionNotifier() {
    }

    public interface Task2 {
        void onTaskFinished(Exception e);
    }
}
