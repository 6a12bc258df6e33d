package listener;

/**
 * Told which answer the user picked in the define game: a flag, the answer index and its id.
 */
public interface AnswerSelectListener {
    void onAnswerSelected(int flag, int index, String answerID);
}
