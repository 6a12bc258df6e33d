package listener;

/**
 * Told the audio position (ms) of the question at a position while it plays.
 */
public interface PlaybackPositionListener {
    void onPositionChanged(int questionPosition, int currentPosition);
}
