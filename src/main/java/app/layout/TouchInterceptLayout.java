/*
 * A FrameLayout that takes over a touch gesture whenever a visible layout element lies under the
 * touch point. The root's own touch handling then receives the gesture instead of child views such
 * as web views. Hit-test errors are logged, and the touch is left to the children.
 */
package app.layout;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public final class TouchInterceptLayout extends FrameLayout {
    public final ResizableCustomLayout controller;

    public TouchInterceptLayout(ResizableCustomLayout controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ResizableCustomLayout controller = this.controller;
        try {
            if (controller.findElementAt(event.getX(), event.getY()) != null) {
                return true;
            }
        } catch (Exception exception) {
            controller.errorReporter.logException(exception);
        }
        return false;
    }
}
