/*
 * Callback receiving two int ids and three strings, five arguments.
 */
package app.callback2;

public interface RecordEventListener {
    void onRecordEvent(int categoryRepeatId, int categoryId, String categoryName, String audioUrl, String categoryRepeatName);
}
