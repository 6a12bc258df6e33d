/*
 * Holds a class's simple name as a constant string, computed at class load.
 */
package app.bridge2;

public abstract class ApiTags {
    public static final String TAG = com.chartboost.sdk.impl.W_2.class.getSimpleName();
}
