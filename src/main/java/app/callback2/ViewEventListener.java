/*
 * Callback receiving an int position together with an Android View.
 */
package app.callback2;

import android.view.View;

public interface ViewEventListener {
    void onViewEvent(int position, View view);
}
