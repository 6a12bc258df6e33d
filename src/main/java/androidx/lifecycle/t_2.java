package androidx.lifecycle;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public interface t_2 {
}
