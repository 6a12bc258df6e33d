package listeners;

/**
 * Asked to move the practice to another question.
 */
public interface PracticeHandler {
    void onMoveTo(int toQuestionIndex);
}
