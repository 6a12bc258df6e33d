package gesture;

import android.view.GestureDetector;

/**
 * A view's touch owner that hands every touch event to its gesture detector (SwipeTouchListener's
 * default branch reads detector and may find it null).
 */
public class GestureHolder {

    public GestureDetector detector;
}
