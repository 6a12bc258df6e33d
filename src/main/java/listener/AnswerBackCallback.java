package listener;

/** Given the answer the user typed on a recap page, with the page's index. */
public interface AnswerBackCallback {
    void onAnswer(int index, String answer);
}
