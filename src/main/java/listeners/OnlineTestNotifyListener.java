package listeners;

/**
 * Asked to keep a reminder for a followed online-test event: the event id, its position, its
 * title and its start time in ms.
 */
public interface OnlineTestNotifyListener {
    void onFollowClick(int eventId, int position, String title, long startTime);
}
