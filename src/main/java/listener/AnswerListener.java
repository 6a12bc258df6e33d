package listener;

/**
 * Told when a question's answer is chosen: the page, the content and answer index, and whether it
 * finishes the question.
 */
public interface AnswerListener {
    void onAnswer(int page, int contentIndex, int answerIndex, boolean isFinish);
}
