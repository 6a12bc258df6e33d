package listener;

/**
 * Receives the outcome of one alphabet question view: true when the learner answered it right.
 * The quiz screen counts right answers and moves on to the next question.
 */
public interface QuestionListener {
    void onAnswered(boolean isCorrect);
}
