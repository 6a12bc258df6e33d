package listener;

/**
 * Given a text from the online test page (an answer or a word).
 */
public interface TestExamCallback {
    void onText(String text);
}
