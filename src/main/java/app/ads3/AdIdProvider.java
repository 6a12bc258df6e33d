/*
 * Fetches the advertising ID and limit-ad-tracking flag from Google Play services'
 * AdvertisingIdClient, retrying a few times and falling back to a default result.
 */
package app.ads3;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public final class AdIdProvider {

    public final Context context;

    public AdIdProvider(Context context) {
        this.context = context;
    }

    public final AdInfo getAdInfo() {
        // The client call blocks, so a call made on the main thread is refused with a
        // RuntimeException before any attempt is made.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            throw new RuntimeException("UI Thread cannot run this method");
        }

        int tries = 1;

        // up to three attempts while the client returns no info; stop on error
        do {
            try {
                AdvertisingIdClient.Info info = AdvertisingIdClient.getAdvertisingIdInfo(context);
                if (info != null) {
                    return new AdInfo(info.getId(), info.isLimitAdTrackingEnabled());
                }
            } catch (Exception ignored) {
                break;
            }
        } while (++tries <= 3);

        // This fallback is reached when all three attempts return null or one throws: it has no
        // ID, and tracking is treated as limited.
        return new AdInfo(null, true);
    }
}
