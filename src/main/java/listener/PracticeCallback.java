package listener;

/**
 * Told which option of which sub-question the user selected, and whether it is correct.
 */
public interface PracticeCallback {
    void onAnswerSelected(int questionIndex, int subQuestionIndex, int optionIndex, boolean isCorrect);
}
