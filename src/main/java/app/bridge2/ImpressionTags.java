/*
 * Holds PackageInfo2's simple class name as a constant string.
 */
package app.bridge2;

public abstract class ImpressionTags {
    public static final String TAG = PackageInfo2.class.getSimpleName();
}
