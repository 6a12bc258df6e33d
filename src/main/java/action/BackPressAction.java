package action;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The inject hook the take-note activities add with addOnContextAvailableListener: once the
 * activity has its context, before onCreate, onBackPressed runs and the activity injects itself.
 */
public interface BackPressAction extends OnContextAvailableListener {

    void onBackPressed(Context context);

    @Override
    default void onContextAvailable(Context context) {
        onBackPressed(context);
    }
}
