/*
 * Holds Interstitial's simple class name as a constant string.
 */
package app.bridge2;

public abstract class InterstitialTags {
    public static final String TAG = Interstitial.class.getSimpleName();
}
