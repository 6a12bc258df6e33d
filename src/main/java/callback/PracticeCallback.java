package callback;

/**
 * Told which answer the user chose for a question's content, and whether it is correct.
 */
public interface PracticeCallback {
    void onAnswerChosen(int questionIndex, int contentIndex, int updatedAnswer, boolean isCorrect);
}
