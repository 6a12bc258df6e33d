package app.consent;

import com.belmevex.mytest.activity.SplashCallback;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

/**
 * Told when the consent form the splash screen asked for is closed, or was not needed. Startup goes
 * on either way: the splash callback starts the ads only if consent now allows it.
 */
public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {

    public final SplashCallback callback;

    public ConsentFormCallback(SplashCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        callback.onMobileAdsReady();
    }
}
