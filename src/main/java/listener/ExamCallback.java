package listener;

/**
 * Given a text from a JLPT question page (an answer part, a word to save or an audio link).
 */
public interface ExamCallback {
    void onText(String text);
}
