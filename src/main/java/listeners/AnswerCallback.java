package listeners;

/**
 * Told which part of the online exam the user picked, and its level.
 */
public interface AnswerCallback {
    void onPartSelected(int part, String level);
}
