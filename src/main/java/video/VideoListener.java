package video;

/**
 * Opens the video of one reviewer on the upgrade screen: index is the position in the list and
 * linkVideo the address to play.
 */
public interface VideoListener {
    void showVideoDialog(int index, String linkVideo);
}
