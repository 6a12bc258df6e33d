/*
 * Callback receiving one int followed by three strings, returning nothing.
 */
package app.callback2;

public interface RecordListener {
    void onRecord(int musicId, String level, String questDone, String musicName);
}
