package consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Holds the app's one consent information (Google User Messaging Platform). SplashScreenActivity
 * creates the shared instance with the application context, asks it for a consent update and reads
 * canRequestAds() before it starts the ads.
 */
public final class ConsentManager {

    /** The shared instance; SplashScreenActivity creates it on first use. */
    public static ConsentManager instance;

    public final ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /** Told once the consent flow has finished and the ads SDK may start. */
    public interface ReadyCallback {
        void onMobileAdsReady();
    }
}
