package listener;

/**
 * Told the time value recorded for a page of a JLPT part test.
 */
public interface TimestampCallback {
    void onTimestamp(int page, int value);
}
