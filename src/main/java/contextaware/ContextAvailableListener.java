package contextaware;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * androidx.activity's OnContextAvailableListener under the name the Hilt activities' inject
 * callbacks use: onContextAvailable runs once the activity has its context, before onCreate.
 */
public interface ContextAvailableListener extends OnContextAvailableListener {
}
