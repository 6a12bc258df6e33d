package androidx.collection;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public abstract class s0_2 extends F_2 {
    /** Removes every entry. */
    public abstract void d();

    /** Stores value under key. */
    public abstract void h(int key, Object value);
}
