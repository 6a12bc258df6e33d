package contextaware;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The inject hook the Hilt activities add with addOnContextAvailableListener: once the activity
 * has its context, before onCreate, onContextReady runs and the activity injects itself.
 */
public interface ContextReadyListener extends OnContextAvailableListener {

    void onContextReady(Context context);

    @Override
    default void onContextAvailable(Context context) {
        onContextReady(context);
    }
}
