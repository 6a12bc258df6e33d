package androidx.work.impl;

import java.util.ArrayList;
import java.util.List;

// R8-renamed copy of a library-internal class, named by the app's merged lambda groups (app.dispatch.TaskRunner).
// The served library runs its own copy; nothing in the app creates this one. Only the members the lambda groups read.
public abstract class s_2 {
    /** The lock guarding j. */
    public final Object k = new Object();
    /** The execution listeners. */
    public final List<f_2> j = new ArrayList<>();
}
