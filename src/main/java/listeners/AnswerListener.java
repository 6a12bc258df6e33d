package listeners;

/**
 * Told the state of a JLPT test tab after an answer: totals, answered and right counts, and
 * whether it is the current tab.
 */
public interface AnswerListener {
    void onAnswered(int totalQuestion, int numQs, int rightAns, boolean isCurrentTab);
}
