package androidx.compose.material.ripple;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public class C_2 {
    /** A ripple's lambda body; no ripple is drawn here. */
    public static void a(C_2 ripple) {
    }
}
