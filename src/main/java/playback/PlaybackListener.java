package playback;

/**
 * Asked to speak the question text of the alphabet item at a position when the user taps it.
 */
public interface PlaybackListener {
    void onItemClick(int position, String text);
}
