/*
 * Keeps another class's simple name available as a string constant.
 */
package app.bridge2;

public abstract class NetworkTags {
    public static final String TAG = com.chartboost.sdk.impl.A0_2.class.getSimpleName();
}
