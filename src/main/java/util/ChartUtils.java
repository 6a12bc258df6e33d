package util;

/**
 * Unit conversions for the chart views.
 */
public final class ChartUtils {
    private ChartUtils() {
    }

    /**
     * Rounds to the nearest pixel; 0dp stays 0px.
     */
    public static int dpToPx(float density, int dp) {
        if (dp == 0) {
            return 0;
        }
        return (int) (dp * density + 0.5f);
    }
}
