package listener;

/**
 * Told how far the user is through a JLPT test part: the current position and the question count.
 */
public interface ProgressListener {
    void onProgressChanged(int currentPosition, int questionCount);
}
