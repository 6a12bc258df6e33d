package listener;

/**
 * Told by an alphabet question view that it is answered, and whether the answer was right; the
 * host then removes the view and shows the next question.
 */
public interface QuestionListener {
    void onAnswered(boolean isCorrect);
}
