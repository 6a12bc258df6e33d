/*
 * Listens for shared-preference changes and, when an IAB TCF consent key changes, reads the TC
 * string and gdprApplies values back from the app's default preferences file under a private lock
 * object.
 */
package app.ads3;

import android.content.Context;
import android.content.SharedPreferences;

import android.preference.PreferenceManager;

public final class PrivacyPrefsListener implements SharedPreferences.OnSharedPreferenceChangeListener {

    public final Context context;
    public final Object lock = new Object();

    public PrivacyPrefsListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                                String key) {
        // A null key triggers the re-read just as either consent key does; any other key is
        // ignored.
        if (key == null
                || "IABTCF_TCString".equals(key)
                || "IABTCF_gdprApplies".equals(key)) // consent changed
        {
            Context context = this.context;
            // The default preferences file is opened by name here, rather than reading from the
            // instance passed to the callback.
            String name = PreferenceManager.getDefaultSharedPreferencesName(context);
            int mode = Context.MODE_PRIVATE;

            SharedPreferences preferences = context.getSharedPreferences(name, mode);
            // Each value is read only when its key is present, and gdprApplies is read as an int.
            if (preferences.contains("IABTCF_TCString")) {
                preferences.getString("IABTCF_TCString", "");
            }
            if (preferences.contains("IABTCF_gdprApplies")) {
                preferences.getInt("IABTCF_gdprApplies", 0);
            }

            synchronized (lock) {
            }
        }
    }
}
