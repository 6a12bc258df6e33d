package listener;

/**
 * playback.PlaybackListener under the name the alphabet fragments declare their speak listener
 * with; they hand it to AlphabetAdapter.
 */
public interface PlaybackListener extends playback.PlaybackListener {
}
