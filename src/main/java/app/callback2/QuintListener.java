/*
 * Callback receiving three ints followed by two strings, five arguments.
 */
package app.callback2;

public interface QuintListener {
    void onQuint(int categoryId, int topicId, int categoryType, String flag, String data);
}
