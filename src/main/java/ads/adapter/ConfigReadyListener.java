/*
 * Reacts to IAConfigManager's ready-and-valid callback by unregistering itself first and then
 * checking IAConfigManager.e().
 */
package ads.adapter;

import com.fyber.inneractive.sdk.config.IAConfigManager;

/**
 *  Waits for IAConfigManager to report a ready and valid configuration
 */
public final class ConfigReadyListener implements IAConfigManager.OnConfigurationReadyAndValidListener {
    @Override  // com.fyber.inneractive.sdk.config.IAConfigManager$OnConfigurationReadyAndValidListener
    public final void onConfigurationReadyAndValid(IAConfigManager iAConfigManager, boolean valid, Exception exception) {
        // Removing itself before anything else keeps later configuration events from reaching this
        // listener.
        IAConfigManager.removeListener(this);
        if (IAConfigManager.e()) {
            throw null;
        }
    }
}
