package app.bridge2;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Weak reference to a view, so that tracking a view does not keep it alive.
 */
public class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
