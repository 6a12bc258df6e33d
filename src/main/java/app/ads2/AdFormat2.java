/*
 * Enumerates the four ad formats a load request can ask for.
 */
package app.ads2;

public enum AdFormat2 {
    CUSTOM_LAYOUT,
    NATIVE,
    INTERSTITIAL,
    VIDEO_REWARD
}
