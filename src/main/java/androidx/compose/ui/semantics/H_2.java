package androidx.compose.ui.semantics;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public final class H_2 {
    public final String name;

    public H_2(String name) {
        this.name = name;
    }
}
