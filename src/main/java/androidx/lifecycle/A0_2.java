package androidx.lifecycle;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public abstract class A0_2 {
    /** Started activities. */
    public int a;
    /** Resumed activities. */
    public int b;
    /** Whether ON_PAUSE has been sent. */
    public boolean c = true;
    /** Whether ON_STOP has been sent. */
    public boolean d = true;
    public LifecycleRegistry f;
}
