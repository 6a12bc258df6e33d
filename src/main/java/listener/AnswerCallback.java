package listener;

/**
 * Told which part of an online JLPT question was answered and with what content.
 */
public interface AnswerCallback {
    void onAnswer(int part, String content);
}
