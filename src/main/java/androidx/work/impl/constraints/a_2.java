package androidx.work.impl.constraints;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public interface a_2<T> {
    void a(T value);
}
