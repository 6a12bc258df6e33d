package app.observer;

import app.sdk.SdkState;

/**
 * Told each time the ad SDK's state changes (AdHostConfig takes its hosts from it).
 */
public interface SdkStateObserver {
    void onStateChanged(SdkState state);
}
