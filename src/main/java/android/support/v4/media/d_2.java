package android.support.v4.media;

/**
 * Text-building helpers shared by the app's classes (the build put them in this package; they
 * are app code, not part of the media library).
 */
public final class d_2 {

    private d_2() {
    }

    /** A builder that starts with text. */
    public static StringBuilder c(String text) {
        return new StringBuilder(text);
    }

    /** A builder that starts with text. */
    public static StringBuilder f(String text) {
        return new StringBuilder(text);
    }
}
