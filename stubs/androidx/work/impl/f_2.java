package androidx.work.impl;

import androidx.work.impl.model.v_2;

// Stand-in for a class of WorkManager (androidx.work) under the R8 name the app's lambda group uses;
// the served work-runtime holds it under its real name. Only the members the tree uses.
// ExecutionListener.

public interface f_2 {
    void c(v_2 id, boolean needsReschedule);
}
