package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * The inject hook RegisterActivity and SigninActivity add with addOnContextAvailableListener:
 * once the activity has its context, before onCreate, onBackPressed runs and asks the activity to inject itself.
 */
public interface BackPressListener extends OnContextAvailableListener {

    void onBackPressed(Context context);

    @Override
    default void onContextAvailable(Context context) {
        onBackPressed(context);
    }
}
