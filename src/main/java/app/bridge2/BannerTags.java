/*
 * Stores another class's simple name as a string constant.
 */
package app.bridge2;

public abstract class BannerTags {
    public static final String TAG = com.chartboost.sdk.impl.P_2.class.getSimpleName();
}
