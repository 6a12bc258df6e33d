/*
 * Holds VideoPlayer's simple class name as a constant string.
 */
package app.bridge2;

public abstract class VideoTags {
    public static final String TAG = VideoPlayer.class.getSimpleName();
}
