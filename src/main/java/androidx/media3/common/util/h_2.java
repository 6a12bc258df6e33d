package androidx.media3.common.util;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public interface h_2 {
    /** Opens the condition, releasing every waiter. */
    void e();
}
