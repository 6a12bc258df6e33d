package listeners;

/**
 * Told the answer counts of a JLPT test tab after an answer.
 */
public interface ExamEventListener {
    void onAnswerUpdate(int tabPosition, int totalQuestion, int numQs, int rightAns);
}
