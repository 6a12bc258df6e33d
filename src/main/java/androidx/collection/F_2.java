package androidx.collection;

// R8-renamed copy of a Jetpack Compose class (Compose is not in this build), named by the app's
// merged lambda group app.dispatch2.TaskRunner. No composition runs here, so nothing creates it;
// only the members the lambda group reads.
public class F_2 {
    /** Control bytes, eight slots per word; a slot is full when its byte is below 128. */
    public long[] a = new long[0];
    /** Keys by slot. */
    public int[] b = new int[0];
    /** Values by slot. */
    public Object[] c = new Object[0];

    /** The value stored for key, or null. */
    public Object c(int key) {
        return null;
    }
}
