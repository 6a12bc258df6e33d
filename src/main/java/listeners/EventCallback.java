package listeners;

/**
 * Told that the follow (reminder) button of an online-test event was tapped: the event id, its
 * position in the list, its title and its start time in ms.
 */
public interface EventCallback {
    void onFollowClick(int eventId, int position, String title, long startTime);
}
