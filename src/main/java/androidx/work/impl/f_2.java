package androidx.work.impl;

import androidx.work.impl.model.v_2;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public interface f_2 {
    void c(v_2 id, boolean needsReschedule);
}
