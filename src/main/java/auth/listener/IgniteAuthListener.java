/*
 * Callback for connecting to and authenticating with a bound service, reporting connection,
 * authentication and each one's failure as separate events, plus a distinct notice for the
 * unsupported case.
 */
package auth.listener;

import android.content.ComponentName;
import android.os.IBinder;

public interface IgniteAuthListener {
    void onIgniteServiceConnected(ComponentName name, IBinder service);

    void onIgniteServiceConnectionFailed(String reason);

    void onIgniteServiceAuthenticated(String result);

    void onIgniteServiceAuthenticationFailed(String reason);

    void onOdtUnsupported();
}
