package app.bridge2;

public abstract class LogTagHolder {
    /**
     * TAG follows the media player wrapper's simple name, so renaming that class changes it.
     */
    public static final String TAG = com.chartboost.sdk.impl.g0_2.class.getSimpleName();
}
