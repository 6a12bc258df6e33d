package listener;

/**
 * Given a text (a word or an audio link) the question page wants spoken.
 */
public interface TtsListener {
    void onText(String text);
}
