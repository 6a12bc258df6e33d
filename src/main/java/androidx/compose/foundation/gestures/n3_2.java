package androidx.compose.foundation.gestures;

/**
 * Text helper shared by the app's classes (the build put it in this package; it is app code, not
 * part of Compose).
 */
public final class n3_2 {

    private n3_2() {
    }

    /** The three parts joined, e.g. "(" + name + ")". */
    public static String b(String first, Object second, String third) {
        return first + second + third;
    }
}
