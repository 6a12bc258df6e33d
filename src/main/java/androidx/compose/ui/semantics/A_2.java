package androidx.compose.ui.semantics;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public final class A_2 {
    /** The Text property key. */
    public static final H_2 u = new H_2("Text");

    private A_2() {
    }
}
