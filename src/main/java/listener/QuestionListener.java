package listener;

/**
 * Told by an alphabet question view whether the user answered it correctly.
 */
public interface QuestionListener {
    void onAnswered(boolean isCorrect);
}
