package listener;

/**
 * Listener a beginner question card keeps for its speaker; the card sets an empty one and
 * calls nothing on it.
 */
public interface SpeakListener {
}
