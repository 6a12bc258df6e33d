/*
 * Reports whether the active network is metered and wraps the answer in a NetworkState. The lookup
 * goes through the ConnectivityManager of the held Android context, and the call then synchronizes
 * on the privacy listener's lock before returning.
 */
package app.ads2;

import android.content.Context;
import android.net.ConnectivityManager;

import app.ads3.PrivacyPrefsListener;
import app.device.ContextHolder;

public final class NetworkChecker {

    public final ContextHolder contextHolder;
    public final PrivacyPrefsListener lockHolder;

    public NetworkChecker(ContextHolder contextHolder, PrivacyPrefsListener lockHolder) {
        this.contextHolder = contextHolder;
        this.lockHolder = lockHolder;
    }

    public final NetworkState checkNetwork() {
        return new NetworkState(isNetworkMetered());
    }

    private boolean isNetworkMetered() {
        ConnectivityManager manager;
        boolean metered = false;

        // Any failure here, including a missing context or service, leaves metered at false.
        try {
            Context context = contextHolder.context;
            manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            metered = manager.isActiveNetworkMetered();
        } catch (Throwable ignored) {

        }

        // Waits until no other thread holds the preferences lock
        synchronized (lockHolder.lock) {

        }

        return metered;
    }


}
